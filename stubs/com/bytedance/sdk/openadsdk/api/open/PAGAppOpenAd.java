/* Stand-in for the Pangle SDK (not served here): only what the adapters call. */
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGFullScreenStandInAd;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public class PAGAppOpenAd extends PAGFullScreenStandInAd<PAGAppOpenAdInteractionListener> {

    public static void loadAd(String slotId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        PAGLoadListener.answer(slotId, listener, PAGAppOpenAd::new);
    }
}
