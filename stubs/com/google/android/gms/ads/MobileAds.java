/*
 * Stand-in for the AdMob SDK (not served here): only what the adapters call. Starting it sets nothing up.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
