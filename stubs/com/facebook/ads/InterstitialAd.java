package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook interstitial: the ad service is not rebuilt here. It never loads and
 * never serves an ad.
 */
public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    /** No ad network is reachable: the ad stays not loaded. */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }
}
