/*
 * Adapter for the PAG SDK: getAd picks the loader class for a slot by its numeric type, and the
 * other methods forward privacy settings to PGInit and report SDK version and support.
 */
package io.dcloud.sdk.poly.adapter.pg;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import io.dcloud.sdk.core.DCloudAOLManager;
import io.dcloud.sdk.core.adapter.IAdAdapter;
import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;

public class PGADAdapter implements IAdAdapter {
    @Override
    public DCBaseAOLLoader getAd(Activity activity, DCloudAOLSlot slot) {
        // Type 9 gives PGRewardAd, 4 gives PGFeedAdLoader, 1 gives PGSplashAd and 15 gives
        // PGFullScreenAd; any other type returns null.
        if (slot.getType()==9){
            return new PGRewardAd(slot,activity);
        }else if (slot.getType()==4){
            return new PGFeedAdLoader(slot,activity);
        }else if (slot.getType()==1){
            return new PGSplashAd(slot,activity);
        }else if (slot.getType()==15){
            return new PGFullScreenAd(slot,activity);
        }
        return null;
    }

    @Override
    public void updatePrivacyConfig(DCloudAOLManager.PrivacyConfig privacyConfig) {
        // Goes through the shared PGInit, so the settings land in the same PAGConfig that the
        // loaders' SDK init uses.
        PGInit.getInstance().updatePrivacyConfig(privacyConfig);
    }

    @Override
    public String getSDKVersion() {
        return PAGSdk.getSDKVersion();
    }

    @Override
    public String getAdapterSDKVersion() {
        return "1.9.9.82353";
    }

    @Override
    public boolean isSupport() {
        return true;
    }

    @Override
    public void setPersonalAd(boolean isPersonalized) {

    }
}
