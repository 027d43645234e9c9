/*
 * Hosts home-screen pieces in a plain AppCompatActivity: the pager adapter, the two back-press
 * paths in NotificationSender, RateAppDialog and ScaleButton. The rate tests read the preferences
 * file the dialog writes. A put-off is stored as a time under rate_app_time, and a rating under
 * has_rate_app, with -1 read as absent. click() presses a dialog button, then idles the main
 * looper so posted work finishes before the assertions.
 */
package camera.translate.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import camera.translate.lang.ui.activitys.fragmens.FavFragment;
import camera.translate.lang.ui.activitys.fragmens.HistoryFragment;
import camera.translate.lang.ui.activitys.fragmens.HomeFragment;
import camera.translate.lang.ui.view.ScaleButton;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.HomePagerAdapter;
import unnamed.NotificationSender;
import unnamed.RateAppDialog;

/**
 * The home screen's pages, its back press and the rate prompt, hosted in a plain activity since
 * HomeActivity cannot load.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private AppCompatActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The file must be opened by the same name the dialog writes to; otherwise the reads would
        // see nothing.
        prefs = activity.getSharedPreferences("default_sharedpreferences", Context.MODE_MULTI_PROCESS);
    }

    @Test
    public void pagesAreTheTabFragmentsWithOneHomeFragmentFirst() {
        // Four titles are passed in, but the page count is three, so the count does not follow the
        // title list length.
        HomePagerAdapter adapter = new HomePagerAdapter(activity.getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList("a", "b", "c", "d")));
        assertEquals(3, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof HomeFragment);
        // Getting page 0 twice returns the same fragment, so the home page is created once and
        // reused.
        assertSame(adapter.getItem(0), adapter.getItem(0));
        assertTrue(adapter.getItem(1) instanceof HistoryFragment);
        assertTrue(adapter.getItem(2) instanceof FavFragment);
    }

    @Test
    public void backLeavesTheScreen() {
        // The plain back path finishes the activity straight away.
        NotificationSender.send(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alternateBackAsksForARatingAndLeavesWhenPutOff() {
        // The alternate back path shows the rating dialog first and leaves the activity running
        // until the user answers it.
        NotificationSender.sendAlternate(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Taken before the click so the stored put-off time can be checked as no earlier than the
        // press.
        long before = System.currentTimeMillis();
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        // Putting off the rating stores a time, records no rating, and then finishes the activity.
        assertTrue(prefs.getLong("rate_app_time", -1L) >= before);
        assertEquals(-1L, prefs.getLong("has_rate_app", -1L));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageAndIsRecorded() {
        // Rating records has_rate_app, leaves the put-off time unset, and opens a VIEW intent for
        // the app's store page. It closes the dialog but keeps the activity open.
        AlertDialog dialog = RateAppDialog.show(activity);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.getLong("has_rate_app", -1L) != -1L);
        assertEquals(-1L, prefs.getLong("rate_app_time", -1L));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=camera.translate.lang", intent.getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void scaleButtonShrinksWhenPressed() {
        // Built with no attribute set and default style 0.
        ScaleButton button = new ScaleButton(activity, null, 0);
        // A single ACTION_DOWN at time 0 and point (0,0) is enough; a non-null animation shows the
        // press started one.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNotNull(button.getAnimation());
    }

    private static void click(AlertDialog dialog, int button) {
        // Idling after the click lets the dialog's posted handling finish before the test reads
        // preferences or activity state.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
