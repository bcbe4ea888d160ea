/*
 * Holds one native feed ad and turns it into a view that can be displayed. The loader passes an
 * AdLoader.Builder to load, which registers the native-ad and listener callbacks and starts the
 * request. When the ad arrives, it is stored in nativeAd and the entry reports back through
 * AdLoadListener. After that, render wraps nativeAd in a new TemplateView and getExpressAdView
 * hands that view out, while the listener relays impression, click and close events to the feed
 * callback. render must therefore follow a successful load, and getExpressAdView returns null
 * until render has run.
 */
package io.dcloud.sdk.poly.adapter.google;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOL;
import io.dcloud.sdk.core.util.MainHandlerUtil;
import io.dcloud.sdk.poly.adapter.google.template.TemplateView;

public class AdMobFeedAdEntry extends DCBaseAOL {

    /**
     * Set only by the native-ad callback in load and cleared by destroy; isValid depends solely on
     * it being non-null.
     */
    public NativeAd nativeAd;

    /**
     * Built anew by each render call; while it is attached to a parent, render and
     * getExpressAdView refuse to hand it out again.
     */
    public TemplateView templateView;

    public AdMobFeedAdEntry(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }


    @Override
    public String getType() {
        return "gg";
    }

    @Override
    public boolean isValid() {
        return nativeAd != null;
    }



    @Override
    public void render() {
        // A view that already sits in a parent cannot be attached a second time, so a repeat
        // render while it is displayed reports both render failure and a show error and keeps the
        // existing view.
        if (templateView != null && templateView.getParent() != null) {
            if (getFeedAdCallback() != null) {
                getFeedAdCallback().onRenderFail();
                getFeedAdCallback().onShowError();
            }
            return;
        }
        if (nativeAd != null) {
            // Create the new TemplateView.
            templateView = new TemplateView(getActivity(), getFeedType());
            templateView.setNativeAd(nativeAd);
            if (templateView == null) {
                if (getFeedAdCallback() != null) {
                    getFeedAdCallback().onRenderFail();
                }
            } else {
                if (getFeedAdCallback() != null) {
                    // Success is posted to the main handler, so the callback runs on the main
                    // thread after render has returned, not inside it.
                    MainHandlerUtil.getMainHandler().post(() -> {
                        getFeedAdCallback().onRenderSuccess();
                    });
                }
            }

        } else {
            if (getFeedAdCallback() != null) {
                getFeedAdCallback().onRenderFail();
            }
        }
    }

    @Override
    public View getExpressAdView(Activity activity) {
        // Returns null with a show error if the view is already attached; before any render it
        // returns null without an error.
        if (templateView != null && templateView.getParent() != null) {
            if (getFeedAdCallback() != null) {
                getFeedAdCallback().onShowError();
            }
            return null;
        }
        return templateView;
    }



    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    public void load(AdLoader.Builder builder,AdLoadListener adLoadListener){
        // The paid listener is attached before the ad is stored, and nativeAd is set before the
        // load listener runs, so isValid is already true when the loader reacts.
        builder.forNativeAd(ad ->
                // Set an OnPaidEventListener for the NativeAd object.
                {
                    ad.setOnPaidEventListener(adValue -> {
                        long valueMicros = adValue.getValueMicros();
                        // Revenue is reported in micros, so 1,500,000 means 1.5 units of the given
                        // currency; zero or negative values are not reported.
                        if(valueMicros>0 && getFeedAdCallback()!=null){
                            getFeedAdCallback().onPaidGet(valueMicros,adValue.getCurrencyCode(),adValue.getPrecisionType());
                        }
                    });
                    nativeAd = ad;
                    if(adLoadListener!=null){
                        adLoadListener.onAdLoaded();
                    }

                })
                .withAdListener(
                        new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                if (adLoadListener != null) {
                                    adLoadListener.onAdLoadFail(adError);
                                }
                            }

                            @Override
                            public void onAdImpression() {
                                if (getFeedAdCallback() != null) {
                                    getFeedAdCallback().onShow();
                                }
                            }

                            @Override
                            public void onAdClicked() {
                                if (getFeedAdCallback() != null) {
                                    getFeedAdCallback().onClicked();
                                }
                            }

                            @Override
                            public void onAdClosed() {
                                if (getFeedAdCallback() != null) {
                                    getFeedAdCallback().onClosed("");
                                }
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                            }

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                            }
                        })
                .build().loadAd(new AdRequest.Builder().build());
    }

    public interface AdLoadListener {
        void onAdLoaded();

        void onAdLoadFail(LoadAdError adError);
    }
}
