/* Stand-in for the AdMob SDK (not served here): only what the adapters call. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenStandInAd;

public class InterstitialAd extends FullScreenStandInAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        answer(adUnitId, callback, InterstitialAd::new);
    }

    public void show(Activity activity) {
        present(() -> {
        });
    }
}
