/*
 * Acts as the entry point for this ad network: it always reports itself as supported and, given a
 * slot, builds a new loader object that matches the slot's numeric type on each call. That loader
 * then carries out its own load and show steps.
 */
package io.dcloud.sdk.poly.adapter.google;

import android.app.Activity;

import io.dcloud.sdk.core.DCloudAOLManager;
import io.dcloud.sdk.core.adapter.IAdAdapter;
import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;

public class AdMobAdAdapter implements IAdAdapter {

    @Override
    public boolean isSupport() {
        return true;
    }

    @Override
    public DCBaseAOLLoader getAd(Activity activity, DCloudAOLSlot adSlot) {
        // slot types: 1 splash, 4 feed, 9 reward video, 15 full screen
        switch (adSlot.getType()) {
            case 4:
                return new AdMobFeedAdLoader(adSlot,activity);
            case 15:
                return new AdMobFullScreenAd(adSlot, activity);
            case 9:
                return new AdMobRewardAd(adSlot, activity);
            case 1:
                return new AdMobSplashAd(adSlot, activity);
            default:
                // Any other slot type yields null, so the caller gets no loader for it.
                return null;
        }
    }


    @Override
    public void updatePrivacyConfig(DCloudAOLManager.PrivacyConfig privacyConfig) {

    }

    @Override
    public String getSDKVersion() {
        return null;
    }

    @Override
    public void setPersonalAd(boolean isPersonalized){

    }

    @Override
    public String getAdapterSDKVersion() {
        return "1.9.9.82353";
    }
}
