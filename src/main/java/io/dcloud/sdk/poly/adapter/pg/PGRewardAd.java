/*
 * Loads and shows a PAG rewarded video ad and reports its events, including the reward outcome, to
 * the video ad callback. load goes through PGInit, then builds a request that can carry the slot's
 * user id and extra data as media_extra. On success, onAdLoaded stores the ad and registers this
 * object as its interaction listener. show displays it only while isValid holds, which ends when
 * the ad is shown. A granted reward and a failed one both reach onReward, told apart by the
 * isValid flag in the message.
 */
package io.dcloud.sdk.poly.adapter.pg;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.interfaces.AOLLoader;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;
import io.dcloud.sdk.core.util.AOLErrorUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class PGRewardAd extends DCBaseAOLLoader implements PAGRewardedAdLoadListener, PAGRewardedAdInteractionListener {
    public PAGRewardedAd rewardedAd;
    public String appId;

    public PGRewardAd(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public String getType() {
        return "pg";
    }

    @Override
    public final void init(String appId, String adId) {
        this.appId = appId;
    }

    @Override
    public boolean isValid() {
        return rewardedAd != null;
    }

    @Override
    public void load() {
        PGInit.getInstance().init(getActivity(), appId, new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
                PAGRewardedRequest request = new PAGRewardedRequest();
                // Only non-empty slot values go in: userId "u1" with an empty extra gives
                // {"userId":"u1"}; if both are empty the object stays empty.
                JSONObject jsonObject = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(getSlot().getUserId())) {
                        jsonObject.put("userId", getSlot().getUserId());
                    }
                    if (!TextUtils.isEmpty(getSlot().getExtra())) {
                        jsonObject.put("extra", getSlot().getExtra());
                    }
                } catch (Exception e) {

                }
                // An empty object sets no extra info at all; otherwise the JSON goes in as text
                // under the media_extra key, not as a nested object.
                if (jsonObject.length() > 0) {
                    HashMap<String,Object> customData = new HashMap<>();
                    customData.put("media_extra",jsonObject.toString());
                    request.setExtraInfo(customData);
                }
                PAGRewardedAd.loadAd(getSlotId(), request, PGRewardAd.this);
            }

            @Override
            public void fail(int code, String message) {
                loadFail(code, message);
            }
        });
    }

    @Override
    public void show(Activity activity) {
        // The activity is checked before the ad: null gives -5014 whether or not an ad is loaded,
        // and an activity with no loaded ad gives -5008.
        if (activity != null) {
            if (isValid()) {
                rewardedAd.show(activity);
            } else {
                if (getVideoAdCallback() != null) {
                    getVideoAdCallback().onShowError(-5008, AOLErrorUtil.getErrorMsg(-5008));
                }
            }
        } else {
            if (getVideoAdCallback() != null) {
                getVideoAdCallback().onShowError(-5014, AOLErrorUtil.getErrorMsg(-5014));
            }
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onError(int code, String message) {
        loadFail(code, message);
    }

    @Override
    public void onAdLoaded(PAGRewardedAd pagRewardedAd) {
        rewardedAd = pagRewardedAd;
        // The listener is set before loadSuccess reports the ad, so show, click, dismiss and
        // reward events reach this object.
        rewardedAd.setAdInteractionListener(this);
        loadSuccess();
    }

    @Override
    public void onAdShowed() {
        // A shown ad cannot be shown again, so it no longer counts as loaded.
        rewardedAd = null;
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onShow();
        }
    }

    @Override
    public void onAdClicked() {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onClick();
        }
    }

    @Override
    public void onAdDismissed() {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onClose();
        }
    }

    /**
     * Only a callback that implements RewVAOLInteractionListener hears about rewards; it receives
     * {"provider":"global","isValid":true}, and no fields of the reward item are copied into it.
     */
    @Override
    public void onUserEarnedReward(PAGRewardItem pagRewardItem) {
        if (getVideoAdCallback() instanceof AOLLoader.RewVAOLInteractionListener) {
            JSONObject msg = new JSONObject();
            try {
                msg.put("provider", "global");
                msg.put("isValid", true);
            } catch (Exception e) {

            }
            ((AOLLoader.RewVAOLInteractionListener) getVideoAdCallback()).onReward(msg);
        }
    }

    @Override
    public void onUserEarnedRewardFail(int code, String message) {
        // A failed reward sends the same message with isValid false; the SDK's code and message
        // are not passed on.
        if (getVideoAdCallback() instanceof AOLLoader.RewVAOLInteractionListener) {
            JSONObject msg = new JSONObject();
            try {
                msg.put("provider", "global");
                msg.put("isValid", false);
            } catch (Exception e) {

            }
            ((AOLLoader.RewVAOLInteractionListener) getVideoAdCallback()).onReward(msg);
        }
    }
}
