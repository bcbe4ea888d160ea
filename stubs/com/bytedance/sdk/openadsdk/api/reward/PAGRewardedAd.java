/*
 * Stand-in for the Pangle SDK (not served here): only what the adapters call.
 * A shown rewarded ad grants its reward before it is dismissed.
 */
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGFullScreenStandInAd;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public class PAGRewardedAd extends PAGFullScreenStandInAd<PAGRewardedAdInteractionListener> {

    private final PAGRewardedRequest request;

    private PAGRewardedAd(PAGRewardedRequest request) {
        this.request = request;
    }

    public static void loadAd(String slotId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        PAGLoadListener.answer(slotId, listener, () -> new PAGRewardedAd(request));
    }

    /**
     * Not an SDK member: the request that the ad was loaded with.
     */
    public PAGRewardedRequest getRequest() {
        return request;
    }

    @Override
    protected void beforeDismissal(PAGRewardedAdInteractionListener listener) {
        // Rewards every show; the SDK rewards only qualifying views.
        listener.onUserEarnedReward(new PAGRewardItem());
    }
}
