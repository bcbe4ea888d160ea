/*
 * Loads and shows a PAG interstitial ad for a full-screen slot. load initializes the SDK through
 * PGInit and then requests the ad; onAdLoaded keeps it, registers this object for its show, click
 * and dismiss events, and reports success. Those events go to the video ad callback when it is
 * set. isValid holds only from a successful load until the ad is shown, and show checks it before
 * displaying.
 */
package io.dcloud.sdk.poly.adapter.pg;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;
import io.dcloud.sdk.core.util.AOLErrorUtil;

public class PGFullScreenAd extends DCBaseAOLLoader implements PAGInterstitialAdLoadListener, PAGInterstitialAdInteractionListener {
    public PAGInterstitialAd interstitialAd;
    public String appId;

    public PGFullScreenAd(DCloudAOLSlot slot, Activity activity) {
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
        return interstitialAd!=null;
    }

    @Override
    public void load() {
        PGInit.getInstance().init(getActivity(), appId, new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
                PAGInterstitialAd.loadAd(getSlotId(),new PAGInterstitialRequest(),PGFullScreenAd.this);
            }

            @Override
            public void fail(int code, String message) {
                loadFail(code,message);
            }
        });
    }

    /**
     * The activity is checked before the ad: a null activity gives -5014 even when no ad is
     * loaded, and with an activity but no loaded ad the result is -5008; both messages come from
     * AOLErrorUtil.
     */
    @Override
    public void show(Activity activity) {
        if (activity!=null){
            if (isValid()){
                interstitialAd.show(activity);
            }else {
                if (getVideoAdCallback()!=null){
                    getVideoAdCallback().onShowError(-5008, AOLErrorUtil.getErrorMsg(-5008));
                }
            }
        }else {
            if (getVideoAdCallback()!=null){
                getVideoAdCallback().onShowError(-5014, AOLErrorUtil.getErrorMsg(-5014));
            }
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onError(int code, String message) {
        loadFail(code,message);
    }

    @Override
    public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
        interstitialAd = pagInterstitialAd;
        // The listener is set before loadSuccess reports the ad, so it is already in place when
        // the ad is shown.
        interstitialAd.setAdInteractionListener(this);
        loadSuccess();
    }

    @Override
    public void onAdShowed() {
        // A shown ad cannot be shown again, so it no longer counts as loaded.
        interstitialAd = null;
        if (getVideoAdCallback()!=null){
            getVideoAdCallback().onShow();
        }
    }

    @Override
    public void onAdClicked() {
        if (getVideoAdCallback()!=null){
            getVideoAdCallback().onClick();
        }
    }

    @Override
    public void onAdDismissed() {
        // Dismissal maps to onClose; unlike onAdShowed it leaves the interstitialAd field alone.
        if (getVideoAdCallback()!=null){
            getVideoAdCallback().onClose();
        }
    }
}
