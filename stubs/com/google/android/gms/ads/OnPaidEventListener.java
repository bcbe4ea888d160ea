/* Stand-in for the AdMob SDK (not served here): only what the adapters call. */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
