/*
 * Stand-in for the ad host (not the host itself): only what the adapters use of its
 * manager, the privacy settings that the host hands to each adapter.
 */
package io.dcloud.sdk.core;

import java.util.HashMap;

public class DCloudAOLManager {

    /**
     * The host's privacy switches, by name.
     */
    public static class PrivacyConfig extends HashMap<String, Boolean> {
    }
}
