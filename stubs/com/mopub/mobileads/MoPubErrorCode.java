package com.mopub.mobileads;

/**
 * Stand-in for MoPub's error codes: the ad service is not rebuilt here. Its one code is the
 * failure every load reports.
 */
public enum MoPubErrorCode {
    NO_AD_NETWORK
}
