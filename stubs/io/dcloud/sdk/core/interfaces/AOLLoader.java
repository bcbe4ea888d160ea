/*
 * Stand-in for the ad host (not the host itself): the callbacks through which adapters
 * report to the host.
 */
package io.dcloud.sdk.core.interfaces;

import io.dcloud.sdk.core.module.DCBaseAOL;

import org.json.JSONObject;

import java.util.List;

public interface AOLLoader {

    /**
     * Where a loader reports the outcome of its load.
     */
    interface LoadAOLListener {
        void onLoaded(List<DCBaseAOL> ads);

        void onLoadFailed(int code, String message);
    }

    /**
     * The video callback, for splash, full screen and rewarded ads.
     */
    interface VAOLInteractionListener {
        void onShow();

        void onClick();

        void onClose();

        void onShowError(int code, String message);

        void onPaidGet(long valueMicros, String currencyCode, int precisionType);
    }

    interface RewVAOLInteractionListener extends VAOLInteractionListener {
        void onReward(JSONObject reward);
    }

    /**
     * The feed callback, for each loaded feed ad.
     */
    interface FeedAOLInteractionListener {
        void onRenderSuccess();

        void onRenderFail();

        void onShow();

        void onClicked();

        void onClosed(String reason);

        void onShowError();

        void onPaidGet(long valueMicros, String currencyCode, int precisionType);
    }
}
