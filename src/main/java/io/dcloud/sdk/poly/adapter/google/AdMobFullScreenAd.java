/*
 * Loads and shows an interstitial ad for a full-screen slot. load posts the request to the main
 * thread; on success the ad is stored in interstitialAd and loadSuccess is called, and on failure
 * the SDK error code and message go to loadFail. show then registers a content callback that
 * forwards click, dismiss, impression and show-failure events to the video callback, and calls the
 * SDK's show. The stored ad is the state the two steps share: isValid depends on it, and it is
 * cleared once the ad has been shown.
 */
package io.dcloud.sdk.poly.adapter.google;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;
import io.dcloud.sdk.core.util.AOLErrorUtil;
import io.dcloud.sdk.core.util.MainHandlerUtil;

public class AdMobFullScreenAd extends DCBaseAOLLoader {

    /**
     * Non-null only between a successful load and the moment the ad is shown.
     */
    public InterstitialAd interstitialAd;


    public AdMobFullScreenAd(DCloudAOLSlot slot, Activity activity) {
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

    @Override
    public boolean isValid() {
        return interstitialAd != null;
    }

    @Override
    public void load() {
        MainHandlerUtil.getMainHandler().post(()->{
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(getActivity(), getSlotId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // The paid listener is attached on load, so revenue events are
                            // forwarded even though the content callback is only set in show;
                            // values of zero or less are not reported.
                            ad.setOnPaidEventListener(adValue -> {
                                long valueMicros = adValue.getValueMicros();
                                if(valueMicros>0 && getVideoAdCallback()!=null){
                                    getVideoAdCallback().onPaidGet(valueMicros,adValue.getCurrencyCode(),adValue.getPrecisionType());
                                }
                            });
                            interstitialAd = ad;
                            loadSuccess();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            loadFail(loadAdError.getCode(), loadAdError.getMessage());
                        }
                    });
        });
    }

    @Override
    public void show(Activity activity) {
        // The activity is checked before the ad, so a null activity reports -5014 even when
        // nothing is loaded.
        if(activity==null){
            if (getVideoAdCallback() != null) {
                getVideoAdCallback().onShowError(-5014, AOLErrorUtil.getErrorMsg(-5014));
            }
            return;
        }
        if(isValid()){
            // Each handler looks up the video callback when its event fires, so if no callback is
            // set at that moment the event is simply skipped.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    if(getVideoAdCallback() != null){
                        getVideoAdCallback().onClick();
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    if(getVideoAdCallback() != null){
                        getVideoAdCallback().onClose();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    if(getVideoAdCallback() != null){
                        // Show failures are reported under -5100, with the SDK error folded into
                        // one string of the form type:gg;code:...;message:...;domain:... .
                        getVideoAdCallback().onShowError(-5100, "type:" + getType()
                                + ";code:" + adError.getCode()
                                + ";message:" + adError.getMessage()
                                + ";domain:" + adError.getDomain());
                    }
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    if(getVideoAdCallback() != null){
                        getVideoAdCallback().onShow();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    super.onAdShowedFullScreenContent();
                    // A shown ad cannot be shown again, so it no longer counts as loaded.
                    interstitialAd = null;
                }
            });
            interstitialAd.show(activity);
        }else {
            // Reached when no ad is loaded or when the loaded one has already been shown.
            if (getVideoAdCallback() != null) {
                getVideoAdCallback().onShowError(-5008, AOLErrorUtil.getErrorMsg(-5008));
            }
        }
    }


    @Override
    public void destroy() {

    }
}
