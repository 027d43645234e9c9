/*
 * Exercises the floating bubble service and the activity that starts it, with each test run under
 * Robolectric. Service tests build FloatService through start(), then drive the bubble and card
 * views that its floatWindow exposes. They read which windows are on screen from the window
 * manager's shadow, and control timing by idling the main looper. Activity tests set the overlay
 * permission on ShadowSettings first, then create FloatStartActivity with a process-text intent
 * and check what it started.
 */
package camera.translate.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import camera.translate.lang.ui.floating.FloatService;
import camera.translate.lang.ui.floating.FloatStartActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.FloatCardView;
import unnamed.FloatWindowManager;

@RunWith(RobolectricTestRunner.class)
public class FloatTest {

    /**
     * Creates the service and delivers one start command with flags 0 and startId 1; a test that
     * needs a repeat start calls startCommand again on the returned controller.
     */
    private ServiceController<FloatService> start() {
        return Robolectric.buildService(FloatService.class, new Intent()).create().startCommand(0, 1);
    }

    private List<View> windows(FloatService service) {
        // The shadow window manager keeps the views added to it and drops removed ones, so its
        // list shows exactly the windows the service currently has.
        ShadowWindowManagerImpl wm = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    @Test
    public void startShowsBubbleAndCardOnce() {
        // A second start command, with startId 2, follows the first; the count of three below
        // shows that the repeat start added no extra bubble or card.
        FloatService service = start().startCommand(0, 2).get();
        FloatWindowManager w = service.floatWindow;
        List<View> views = windows(service);
        // The three windows are the bubble, the first card and the layout observer view.
        assertEquals(3, views.size());
        assertTrue(views.contains(w.bubbleView));
        assertTrue(views.contains(w.cardViews.get(0)));
        assertTrue(views.contains(w.layoutObserverView));
        // The first card is the one the window manager targets after start.
        assertEquals(w.cardViews.get(0), w.targetCard);
    }

    @Test
    public void bubbleTapHidesAndShowsTheCard() {
        FloatWindowManager w = start().get().floatWindow;
        // Each click toggles the card, so the first click hides it with GONE and the second shows
        // it again.
        w.bubbleView.performClick();
        assertEquals(View.GONE, w.cardViews.get(0).getVisibility());
        w.bubbleView.performClick();
        assertEquals(View.VISIBLE, w.cardViews.get(0).getVisibility());
    }

    @Test
    public void draggingMovesTheCard() {
        FloatService service = start().get();
        // Runs the tasks posted to the main thread, so any position set by posted work is in place
        // before the start coordinates are read.
        shadowOf(Looper.getMainLooper()).idle();
        FloatCardView card = service.floatWindow.cardViews.get(0);
        int x = card.windowParams.x;
        int y = card.windowParams.y;
        // Pressing at (10,10) and moving to (40,90) is a shift of (30,80), which the assertions
        // expect to be added to the window's x and y.
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 90));
        assertEquals(x + 30, card.windowParams.x);
        assertEquals(y + 80, card.windowParams.y);
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, and the meta state is 0.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void closeRequestStopsAndDestroyRemovesEveryWindow() {
        ServiceController<FloatService> controller = start();
        FloatService service = controller.get();
        // A long press on the bubble is the close request; the shadow records whether the service
        // then called stopSelf.
        service.floatWindow.bubbleView.performLongClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Destroying the service must remove every window it added and clear its floatWindow
        // field.
        controller.destroy();
        assertTrue(windows(service).isEmpty());
        assertNull(service.floatWindow);
    }

    @Test
    public void stopsAfterFiveSeconds() {
        FloatService service = start().get();
        assertFalse(shadowOf(service).isStoppedBySelf());
        // Advances the main looper clock by five seconds and runs the delayed tasks due by then;
        // the assertion before this shows the stop is not immediate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void selectedTextStartsTheBubble() {
        // Makes Settings.canDrawOverlays report true, which lets the activity start the service.
        ShadowSettings.setCanDrawOverlays(true);
        FloatStartActivity activity = Robolectric.buildActivity(FloatStartActivity.class,
                new Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, "hello")).create().get();
        // The selected text is handed over through the static pendingQuery field rather than
        // through the service intent.
        assertEquals("hello", FloatService.pendingQuery);
        assertEquals(FloatService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutOverlayPermissionOpensTheSetting() {
        // With overlay drawing refused, the activity must open the overlay-permission settings
        // screen and start no service.
        ShadowSettings.setCanDrawOverlays(false);
        FloatStartActivity activity = Robolectric.buildActivity(FloatStartActivity.class,
                new Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, "hi")).create().get();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }
}
