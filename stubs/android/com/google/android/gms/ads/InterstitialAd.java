// Stand-in for the AdMob SDK, which is not served here: no interstitial ever loads, so none shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Always false here; the SDK's returns true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
