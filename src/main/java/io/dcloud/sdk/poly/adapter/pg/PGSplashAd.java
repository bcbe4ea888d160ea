/*
 * Loads and shows a PAG app-open ad for a splash slot. load goes through PGInit and requests the
 * ad. onAdLoaded stores it and registers this object for show, click and dismiss events, which go
 * to the video ad callback. show, called directly or through showIn, displays the stored ad on the
 * main thread; onAdShowed clears the ad, so it can be shown only once.
 */
package io.dcloud.sdk.poly.adapter.pg;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;
import io.dcloud.sdk.core.util.AOLErrorUtil;
import io.dcloud.sdk.core.util.MainHandlerUtil;

public class PGSplashAd extends DCBaseAOLLoader implements PAGAppOpenAdLoadListener, PAGAppOpenAdInteractionListener {
    public PAGAppOpenAd appOpenAd;
    public String appId;

    public PGSplashAd(DCloudAOLSlot slot, Activity activity) {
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
        return appOpenAd != null;
    }

    @Override
    public void load() {
        PGInit.getInstance().init(getActivity(), appId, new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
                PAGAppOpenRequest request = new PAGAppOpenRequest();
                PAGAppOpenAd.loadAd(getSlotId(), request, PGSplashAd.this);
            }

            @Override
            public void fail(int code, String message) {
                loadFail(code, message);
            }
        });
    }

    @Override
    public void show(Activity activity) {
        // Unlike the other loaders here, the ad is checked before the activity: with no ad the
        // result is -5008 even when the activity is null, and -5014 comes only when an ad is
        // loaded but the activity is null.
        if (appOpenAd!=null){
            if (activity != null) {
                // A call on the main thread shows the ad at once; a call from any other thread is
                // posted to the main handler and shows it later.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    appOpenAd.show(activity);
                } else {
                    MainHandlerUtil.getMainHandler().post(()->appOpenAd.show(activity));
                }
            } else {
                if (getVideoAdCallback() != null) {
                    getVideoAdCallback().onShowError(-5014, AOLErrorUtil.getErrorMsg(-5014));
                }
            }
        }else {
            if (getVideoAdCallback() != null) {
                getVideoAdCallback().onShowError(-5008, AOLErrorUtil.getErrorMsg(-5008));
            }
        }
    }

    @Override
    public void showIn(ViewGroup viewGroup) {
        // The ad is not placed inside viewGroup; only its context is used, and it must be an
        // Activity or the cast throws ClassCastException.
        show((Activity) viewGroup.getContext());
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onError(int code, String message) {
        loadFail(code, message);
    }

    @Override
    public void onAdLoaded(PAGAppOpenAd pagAppOpenAd) {
        appOpenAd = pagAppOpenAd;
        // The listener is set before loadSuccess reports the ad, so show, click and dismiss events
        // reach this object.
        appOpenAd.setAdInteractionListener(this);
        loadSuccess();
    }

    @Override
    public void onAdShowed() {
        // A shown ad cannot be shown again, so it no longer counts as loaded.
        appOpenAd = null;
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
}
