/*
 * Loads and shows an app-open ad for splash slots. load posts a portrait app-open request to the
 * main thread. On success it stores the ad in appOpenAd, together with the load time in
 * milliseconds, before calling loadSuccess. isValid combines these two fields, so a held ad stops
 * counting as valid once it is too old. show, or showIn with a container whose context is the
 * activity, sets a content callback that relays click, dismiss, show and failure events, then
 * displays the ad on the main thread.
 */
package io.dcloud.sdk.poly.adapter.google;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;
import io.dcloud.sdk.core.util.AOLErrorUtil;
import io.dcloud.sdk.core.util.MainHandlerUtil;

import java.util.Date;

public class AdMobSplashAd extends DCBaseAOLLoader {

    /**
     * Epoch milliseconds of the last successful load; it stays 0 until then, and isValid only
     * reads it when appOpenAd is non-null.
     */
    public long loadTime = 0;

    public AppOpenAd appOpenAd;

    public AdMobSplashAd(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }


    @Override
    public String getType() {
        return "gg";
    }

    @Override
    public final void init(String appkey, String appSecret) {
        AdMobInit.getInstance().init(this.getActivity());
    }

    // a loaded ad is valid for four hours
    @Override
    public boolean isValid() {
        // The limit is 60*60*1000*4 = 14,400,000 ms, so an ad loaded at time t is still valid at
        // t+14,399,999 ms and invalid from t+14,400,000 ms, because the test is a strict
        // less-than.
        return appOpenAd != null && ((new Date()).getTime() - this.loadTime < 60 * 60 * 1000 * 4);
    }

    @Override
    public void load() {
        MainHandlerUtil.getMainHandler().post(()->{
            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenAd.load(
                    getActivity(), getSlotId(), adRequest,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            ad.setOnPaidEventListener(adValue -> {
                                long valueMicros = adValue.getValueMicros();
                                if(valueMicros>0 && getVideoAdCallback()!=null){
                                    getVideoAdCallback().onPaidGet(valueMicros,adValue.getCurrencyCode(),adValue.getPrecisionType());
                                }
                            });
                            appOpenAd = ad;
                            // The time is recorded after appOpenAd is set and before loadSuccess,
                            // so isValid is already true when listeners hear of the load.
                            loadTime = (new Date()).getTime();

                            loadSuccess();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            loadFail(loadAdError.getCode(), loadAdError.getMessage());
                        }
                    }
            );
        });
    }

    @Override
    public void show(Activity activity) {
        // show checks only that an ad is held, not its age, and it checks the ad before the
        // activity, so with neither present the error is -5008.
        if (appOpenAd != null) {
            if (activity != null) {
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        if (getVideoAdCallback() != null) {
                            getVideoAdCallback().onClick();
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        if (getVideoAdCallback() != null){
                            getVideoAdCallback().onClose();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        if (getVideoAdCallback() != null) {
                            getVideoAdCallback().onShowError(-5100, "type:" + getType()
                                    + ";code:" + adError.getCode()
                                    + ";message:" + adError.getMessage()
                                    + ";domain:" + adError.getDomain());
                        }
                    }

                    // The ad is cleared before onShow, so isValid is already false when the show
                    // callback runs; onShow is tied to this event because no impression handler is
                    // registered here.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        // A shown ad cannot be shown again, so it no longer counts as loaded.
                        appOpenAd = null;
                        if (getVideoAdCallback() != null){
                            getVideoAdCallback().onShow();
                        }
                    }
                });
                // The SDK show call runs on the main thread: directly when already on it,
                // otherwise posted to the main handler.
                if (Looper.myLooper() == Looper.getMainLooper()){
                    appOpenAd.show(activity);
                }else {
                    MainHandlerUtil.getMainHandler().post(()->{
                        appOpenAd.show(activity);
                    });
                }
            } else {
                if (getVideoAdCallback() != null){
                    getVideoAdCallback().onShowError(-5014, AOLErrorUtil.getErrorMsg(-5014));
                }
            }
        } else {
            if (getVideoAdCallback() != null) {
                getVideoAdCallback().onShowError(-5008, AOLErrorUtil.getErrorMsg(-5008));
            }
        }
    }

    @Override
    public void showIn(ViewGroup adContainer) {
        // The container's context must be an Activity, or the cast throws; the container itself is
        // not used to place the ad.
        show((Activity) adContainer.getContext());
    }

    @Override
    public void destroy() {

    }
}
