package unnamed;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Shows the interstitials that InterstitialAdManager holds, loading them when none is ready.
 */
public class AppUtils {

    /** Shows the loaded AdMob interstitial, else starts loading one with the configured unit id. */
    public static void showPrimaryAd(Context context) {
        com.google.android.gms.ads.InterstitialAd admobAd = InterstitialAdManager.getLoadedAdmobAd();
        if (admobAd != null) {
            admobAd.show();
            return;
        }
        String unitId = AdConfig.getConfigValue(context, "admob_unit_id");
        if (unitId != null) {
            InterstitialAdManager.admobAd = new com.google.android.gms.ads.InterstitialAd(context);
            InterstitialAdManager.admobAd.setAdUnitId(unitId);
            InterstitialAdManager.admobAd.loadAd();
        }
    }

    /** Shows the loaded Facebook interstitial, else the MoPub one, else loads them. */
    public static void showSecondaryAd(Context context) {
        InterstitialAd facebookAd = InterstitialAdManager.getLoadedFacebookAd();
        MoPubInterstitial mopubAd = InterstitialAdManager.getLoadedMoPubAd();
        if (facebookAd != null) {
            facebookAd.show();
        } else if (mopubAd != null) {
            mopubAd.show();
        } else {
            InterstitialAdManager.loadFacebookInterstitial(context);
        }
    }
}
