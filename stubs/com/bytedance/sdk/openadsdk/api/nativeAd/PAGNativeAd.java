/*
 * Stand-in for the Pangle SDK (not served here): only what the adapters call.
 * Once the registered view is attached the ad reports that it is shown; a click on a click view or
 * a creative view reports a click, and a click on the dislike view dismisses the ad.
 */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

import java.util.ArrayList;
import java.util.List;

public class PAGNativeAd {
    private final PAGNativeAdData nativeAdData;

    private PAGNativeAd(String slotId) {
        nativeAdData = new PAGNativeAdData(slotId);
    }

    public static void loadAd(String slotId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        PAGLoadListener.answer(slotId, listener, () -> new PAGNativeAd(slotId));
    }

    public PAGNativeAdData getNativeAdData() {
        return nativeAdData;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, PAGNativeAdInteractionListener listener) {
        List<View> clickable = new ArrayList<>(clickViews);
        clickable.addAll(creativeViews);
        for (View view : clickable) {
            if (view != null) {
                view.setOnClickListener(v -> listener.onAdClicked());
            }
        }
        if (dislikeView != null) {
            dislikeView.setOnClickListener(v -> listener.onAdDismissed());
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                container.removeOnAttachStateChangeListener(this);
                listener.onAdShowed();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }
}
