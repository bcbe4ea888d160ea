/* Stand-in for the AdMob SDK (not served here): only what the adapters call. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
