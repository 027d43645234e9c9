/*
 * Robolectric tests of the ad helpers in InterstitialAdManager and AppUtils. Subclasses of the
 * Facebook and MoPub interstitials report themselves loaded and record show() calls, so the tests
 * can check which network is chosen, when a loaded ad is handed out, how calendar days are counted
 * and how permissions are checked. An @After step clears the three static ad fields between tests.
 */
package camera.translate.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import com.mopub.mobileads.MoPubInterstitial;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import unnamed.AppUtils;
import unnamed.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A Facebook ad as the network would hand it over once loaded. */
    static class LoadedFacebookAd extends com.facebook.ads.InterstitialAd {
        /**
         * invalidated starts false, so the ad counts as usable until a test sets it; shown records
         * a call to show() instead of displaying anything.
         */
        boolean invalidated, shown;

        LoadedFacebookAd(Context context) {
            // "unit" is the placement id the ad is built with.
            super(context, "unit");
        }

        @Override public boolean isAdLoaded() { return true; }
        @Override public boolean isAdInvalidated() { return invalidated; }
        @Override public void show() { shown = true; }
    }

    /**
     * MoPub counterpart of LoadedFacebookAd: it always reports ready, and show() only records the
     * call.
     */
    static class ReadyMoPubAd extends MoPubInterstitial {
        boolean shown;

        ReadyMoPubAd(Context context) {
            super(context, "unit");
        }

        @Override public boolean isReady() { return true; }
        @Override public void show() { shown = true; }
    }

    @After
    public void dropAds() {
        // The ad fields are static, so a value left by one test would otherwise be seen by the
        // next.
        InterstitialAdManager.facebookAd = null;
        InterstitialAdManager.mopubAd = null;
        InterstitialAdManager.admobAd = null;
    }

    @Test
    public void secondaryAdShowsLoadedFacebookAdBeforeMoPubAndPrimaryLoadsAdMob() {
        LoadedFacebookAd facebookAd = new LoadedFacebookAd(app);
        ReadyMoPubAd mopubAd = new ReadyMoPubAd(app);
        InterstitialAdManager.facebookAd = facebookAd;
        InterstitialAdManager.mopubAd = mopubAd;
        // With both a loaded Facebook ad and a ready MoPub ad present, the Facebook ad is shown
        // and the MoPub ad is left alone.
        AppUtils.showSecondaryAd(app);
        assertTrue(facebookAd.shown);
        assertFalse(mopubAd.shown);

        // Once the Facebook ad is removed, the same call falls back to MoPub.
        InterstitialAdManager.facebookAd = null;
        AppUtils.showSecondaryAd(app);
        assertTrue(mopubAd.shown);

        // With no admob_unit_id in the remote_config preferences, no AdMob ad is built.
        AppUtils.showPrimaryAd(app);
        assertNull(InterstitialAdManager.admobAd);
        // commit() writes synchronously, so the very next call already sees the unit id.
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
                .putString("admob_unit_id", "unit").commit();
        AppUtils.showPrimaryAd(app);
        assertNotNull(InterstitialAdManager.admobAd);
    }

    @Test
    public void daysBetweenCountsCalendarDaysBothWays() {
        // Example: 23:00 on the 1st and 01:00 on the 2nd are two hours apart but one calendar day
        // apart, so the count is 1; swapping the order gives -1, and 01:00 and 23:00 on the same
        // day give 0.
        Date lateMonday = at(1, 23);
        Date earlyTuesday = at(2, 1);
        assertEquals(1, InterstitialAdManager.daysBetween(lateMonday, earlyTuesday));
        assertEquals(-1, InterstitialAdManager.daysBetween(earlyTuesday, lateMonday));
        assertEquals(0, InterstitialAdManager.daysBetween(at(1, 1), lateMonday));
    }

    private static Date at(int dayOfJuly, int hour) {
        Calendar calendar = Calendar.getInstance();
        // Year and month are fixed so only the day and hour vary; the millisecond field left from
        // getInstance does not change the day.
        calendar.set(2024, Calendar.JULY, dayOfJuly, hour, 0, 0);
        return calendar.getTime();
    }

    @Test
    public void hasPermissionsNeedsEveryPermissionGranted() {
        // Only CAMERA is granted, so a request that also names RECORD_AUDIO must fail.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(InterstitialAdManager.hasPermissions(app, Manifest.permission.CAMERA));
        assertFalse(InterstitialAdManager.hasPermissions(app,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void loadersBuildNoAdWhileAdsAreOff() {
        // On the default test state, neither loader assigns its static field.
        InterstitialAdManager.loadFacebookInterstitial(app);
        InterstitialAdManager.loadMoPubInterstitial(app);
        assertNull(InterstitialAdManager.facebookAd);
        assertNull(InterstitialAdManager.mopubAd);
    }

    @Test
    public void loadedAdsAreHandedOutOnlyOnceLoaded() {
        // Plain ad objects that have never loaded must not be handed out by any of the three
        // getters.
        InterstitialAdManager.facebookAd = new com.facebook.ads.InterstitialAd(app, "unit");
        InterstitialAdManager.mopubAd = new MoPubInterstitial(app, "unit");
        InterstitialAdManager.admobAd = new com.google.android.gms.ads.InterstitialAd(app);
        assertNull(InterstitialAdManager.getLoadedFacebookAd());
        assertNull(InterstitialAdManager.getLoadedMoPubAd());
        assertNull(InterstitialAdManager.getLoadedAdmobAd());

        LoadedFacebookAd facebookAd = new LoadedFacebookAd(app);
        InterstitialAdManager.facebookAd = facebookAd;
        assertSame(facebookAd, InterstitialAdManager.getLoadedFacebookAd());
        // Once invalidated, a loaded Facebook ad is no longer usable, so the getter returns null
        // again.
        facebookAd.invalidated = true;
        assertNull(InterstitialAdManager.getLoadedFacebookAd());
        MoPubInterstitial mopubAd = new ReadyMoPubAd(app);
        InterstitialAdManager.mopubAd = mopubAd;
        assertSame(mopubAd, InterstitialAdManager.getLoadedMoPubAd());
        // Anonymous subclass whose isLoaded returns true, so the getter treats it as an AdMob ad
        // that has finished loading.
        com.google.android.gms.ads.InterstitialAd admobAd = new com.google.android.gms.ads.InterstitialAd(app) {
            @Override public boolean isLoaded() { return true; }
        };
        InterstitialAdManager.admobAd = admobAd;
        assertSame(admobAd, InterstitialAdManager.getLoadedAdmobAd());
    }
}
