/*
 * Stand-in for the ad host (not the host itself): the plug-in interface through which
 * the host asks an adapter for a loader.
 */
package io.dcloud.sdk.core.adapter;

import android.app.Activity;

import io.dcloud.sdk.core.DCloudAOLManager;
import io.dcloud.sdk.core.entry.DCloudAOLSlot;
import io.dcloud.sdk.core.module.DCBaseAOLLoader;

public interface IAdAdapter {

    boolean isSupport();

    /**
     * The loader for the slot's type, or null when the adapter has none for it.
     */
    DCBaseAOLLoader getAd(Activity activity, DCloudAOLSlot slot);

    void updatePrivacyConfig(DCloudAOLManager.PrivacyConfig privacyConfig);

    String getSDKVersion();

    void setPersonalAd(boolean isPersonalized);

    String getAdapterSDKVersion();
}
