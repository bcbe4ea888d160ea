/*
 * Loads one PAG native ad for a feed slot. init stores the app id, and load first initializes the
 * SDK through PGInit, then requests a native ad for the slot id with this object as listener.
 * onAdLoaded wraps the ad in a PGFeedAdEntry and hands it to loadSuccess as a one-element list; a
 * failure in either SDK init or the ad request goes to loadFail with the SDK's code and message.
 */
package io.dcloud.sdk.poly.adapter.pg;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;

import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOL;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;

import java.util.ArrayList;

public class PGFeedAdLoader extends DCBaseAOLLoader implements PAGNativeAdLoadListener {
    public String appId;

    public PGFeedAdLoader(DCloudAOLSlot slot, Activity activity) {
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
    public void load() {
        // Loading starts only after SDK init succeeds; a failed init, such as a null context or an
        // empty appId, is reported as a load failure.
        PGInit.getInstance().init(getActivity(), appId, new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
                PAGNativeRequest request = new PAGNativeRequest();
                // The loader itself is the load listener, so the result comes back through
                // onAdLoaded or onError.
                PAGNativeAd.loadAd(getSlotId(), request, PGFeedAdLoader.this);
            }

            @Override
            public void fail(int code, String message) {
                loadFail(code,message);
            }
        });
    }

    @Override
    public void destroy() {

    }


    /**
     * This loader always reports valid; the loaded ad's validity is decided by
     * PGFeedAdEntry.isValid.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void onError(int code, String message) {
        loadFail(code,message);
    }

    @Override
    public void onAdLoaded(PAGNativeAd pagNativeAd) {
        // Each load produces exactly one entry, which carries this loader's slot and activity.
        ArrayList<DCBaseAOL> list = new ArrayList<>();
        PGFeedAdEntry feedAdEntry = new PGFeedAdEntry(getSlot(),getActivity());
        feedAdEntry.setAdEntry(pagNativeAd);
        list.add(feedAdEntry);
        loadSuccess(list);
    }
}
