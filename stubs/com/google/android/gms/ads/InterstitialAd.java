package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob interstitial: the ad service is not rebuilt here. It never loads and
 * never serves an ad.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /** No ad network is reachable: the ad stays not loaded. */
    public void loadAd() {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
