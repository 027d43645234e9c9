package com.mopub.mobileads;

import android.content.Context;

/**
 * Stand-in for the MoPub interstitial: the ad service is not rebuilt here. It never serves an
 * ad; every load reports a failure to the listener.
 */
public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    public InterstitialAdListener listener;

    public MoPubInterstitial(Context context, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** No ad network is reachable: the load fails at once. */
    public void load() {
        if (listener != null) {
            listener.onInterstitialFailed(this, MoPubErrorCode.NO_AD_NETWORK);
        }
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }
}
