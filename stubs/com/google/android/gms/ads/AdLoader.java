/*
 * Stand-in for the AdMob SDK (not served here): only what the adapters call.
 * A load answers with a native ad, or with a load error for an empty ad unit id.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest adRequest) {
        AdListener adListener = builder.adListener != null ? builder.adListener : new AdListener() {
        };
        // Answers synchronously here, unlike the SDK, which calls back after a network request.
        LoadAdError error = LoadAdError.forAdUnit(builder.adUnitId);
        if (error != null) {
            adListener.onAdFailedToLoad(error);
        } else if (builder.onNativeAdLoadedListener != null) {
            builder.onNativeAdLoadedListener.onNativeAdLoaded(new NativeAd(builder.adUnitId, adListener));
        }
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            this.onNativeAdLoadedListener = onNativeAdLoadedListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
