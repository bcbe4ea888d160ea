/*
 * Stand-in for the AdMob SDK (not served here): only what the adapters call.
 * Once attached it records the ad's impression, and a click on any asset view records a click.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Unlike AdMob's NativeAdView, it has setters only for the headline, body, call-to-action and icon
 * views, none for image, media or other assets.
 */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        for (View asset : new View[]{headlineView, bodyView, callToActionView, iconView}) {
            if (asset != null) {
                asset.setOnClickListener(v -> nativeAd.getAdListener().onAdClicked());
            }
        }
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                removeOnAttachStateChangeListener(this);
                nativeAd.getAdListener().onAdImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }
}
