package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad listener: the ad service is not rebuilt here, so nothing ever calls
 * it. Subclasses override the events they handle.
 */
public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
