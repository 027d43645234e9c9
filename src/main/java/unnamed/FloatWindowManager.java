/*
 * Runs three kinds of overlay windows that share one WindowManager and safeArea. The observer
 * view's layout callback puts the bubble back at the safe area's top left and re-places each card
 * through place. A bubble tap switches displayMode, shows or hides the cards, and reports the new
 * state and the bubble's centre to the listener. Card touches come to onTouch, which turns a move
 * past the touch slop into a drag: it writes the card's initX and initY and calls place, which
 * clamps the card into its area and pushes the new position to attached windows only.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the floating windows: a full-screen, untouchable observer that lays the cards out inside
 * the safe area, the bubble, and the cards. A bubble tap shows or hides the cards, a long press
 * closes, and a card follows the finger when dragged.
 */
public class FloatWindowManager implements View.OnTouchListener, BubbleView.ActionListener {

    public Context context;
    public WindowManager windowManager;
    public LayoutObserverView layoutObserverView;
    public BubbleView bubbleView;
    /**
     * Cards that are shown and hidden together and placed again on every layout.
     */
    public List<FloatCardView> cardViews = new ArrayList<>();
    /**
     * The bubble's top left corner; while the rect is empty the bubble sits at 0,0.
     */
    public Rect safeArea = new Rect();
    /** 2 hides the cards; a bubble tap switches between 0 and 2. */
    public int displayMode;
    public FloatCardView targetCard;

    private final FloatWindowListener listener;
    private final int touchSlop;
    /**
     * Drag state saved at ACTION_DOWN: the raw pointer position, the window position, and whether
     * the slop has been passed. There is one set for all cards.
     */
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragging;

    public FloatWindowManager(Context context, FloatWindowListener listener) {
        this.context = context;
        this.listener = listener;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutObserverView = new LayoutObserverView(context);
        bubbleView = new BubbleView(context);
        // How far, in pixels, a finger must move before a touch counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Overlay window parameters, placed from the top left corner. */
    static WindowManager.LayoutParams newParams(int width, int height, int flags) {
        // TYPE_APPLICATION_OVERLAY is needed from API 26, where apps can no longer use TYPE_PHONE.
        // FLAG_NOT_FOCUSABLE is always added, so the overlays never take key input.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // TOP | LEFT makes x and y offsets from the screen's top left, which place and
        // onGlobalLayout rely on.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        return params;
    }

    @Override
    public void onBubbleTap() {
        // Any mode other than 2 becomes 2 (cards hidden), and 2 becomes 0 (cards shown).
        displayMode = displayMode == 2 ? 0 : 2;
        for (FloatCardView card : cardViews) {
            card.setVisibility(displayMode == 2 ? View.GONE : View.VISIBLE);
        }
        // Reports the bubble's centre. For example, a window at 10,20 with a 100 by 80 view gives
        // 60,60.
        listener.onStateChanged(displayMode != 2, bubbleView.windowParams.x + bubbleView.getWidth() / 2,
                bubbleView.windowParams.y + bubbleView.getHeight() / 2);
    }

    @Override
    public void onBubbleClose() {
        listener.closeFloat();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // v must be a FloatCardView, or the cast throws.
        FloatCardView card = (FloatCardView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so moving the window under the
                // finger does not shift them.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = card.windowParams.x;
                startY = card.windowParams.y;
                dragging = false;
                // Returning false leaves the down event to the card's content, so its click can
                // still happen.
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Until the finger has moved touchSlop pixels, the touch stays with the content.
                // For example, with a slop of 16, a move of 9,12 has length 15 and is still not a
                // drag.
                if (!dragging && Math.hypot(dx, dy) < touchSlop) {
                    return false;
                }
                dragging = true;
                // The new position is the window position at down plus the finger's travel.
                // Returning true makes the intercepting card take the rest of the gesture.
                card.initX = startX + (int) dx;
                card.initY = startY + (int) dy;
                place(card, false);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    place(card, card.snapToEdge);
                }
                // A tap with no drag returns false, so the click still reaches the content.
                return dragging;
            default:
                return dragging;
        }
    }

    /** Moves the card's window to its start position, kept inside its area. */
    private void place(FloatCardView card, boolean snap) {
        // An empty card area means the observer's size, which is the full screen.
        Rect area = card.safeArea.isEmpty()
                ? new Rect(0, 0, layoutObserverView.getWidth(), layoutObserverView.getHeight()) : card.safeArea;
        // First placement: the area's left edge plus the margin, and just below the bubble.
        if (card.initX == Integer.MIN_VALUE) {
            card.initX = area.left + card.overMargin;
            // Below the bubble, which may not be laid out yet.
            bubbleView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            card.initY = area.top + bubbleView.getMeasuredHeight() + card.overMargin;
        }
        if (snap) {
            // Compares the card's centre with the area's centre. In an area from 0 to 1000, a
            // 200-wide card at x = 350 has its centre at 450, below 500, so it goes to left plus
            // margin; at x = 450 the centre is 550, so it goes to 1000 − 200 − margin.
            card.initX = card.initX + card.getWidth() / 2 < area.centerX() ? area.left + card.overMargin
                    : area.right - card.getWidth() - card.overMargin;
        }
        // Keeps the card inside the area. max is applied last, so a card wider than the area
        // sticks to its left edge. For example, initX 900 with width 200 and right edge 1000 gives
        // 800.
        card.initX = Math.max(area.left, Math.min(card.initX, area.right - card.getWidth()));
        card.initY = Math.max(area.top, Math.min(card.initY, area.bottom - card.getHeight()));
        card.windowParams.x = card.initX;
        card.windowParams.y = card.initY;
        // updateViewLayout needs a window that has been added; otherwise only the params change,
        // ready for when the window is added.
        if (card.isAttachedToWindow()) {
            windowManager.updateViewLayout(card, card.windowParams);
        }
    }

    /** Full-screen window that sees every size change and lays the bubble and cards out again. */
    public class LayoutObserverView extends View implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * FLAG_NOT_TOUCHABLE passes touches through to the windows below, and MATCH_PARENT gives
         * it the screen's size, which place uses.
         */
        public WindowManager.LayoutParams windowParams = newParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        public LayoutObserverView(Context context) {
            super(context);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // The listener is registered while the view is attached and removed on detach, so a
            // removed observer triggers no more layouts.
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        @Override
        protected void onDetachedFromWindow() {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
            super.onDetachedFromWindow();
        }

        @Override
        public void onGlobalLayout() {
            // On every layout the bubble returns to the safe area's top left.
            bubbleView.windowParams.x = safeArea.left;
            bubbleView.windowParams.y = safeArea.top;
            if (bubbleView.isAttachedToWindow()) {
                windowManager.updateViewLayout(bubbleView, bubbleView.windowParams);
            }
            for (FloatCardView card : cardViews) {
                // Clamps each card again without snapping, for example after the screen's size
                // changes.
                place(card, false);
            }
        }
    }
}
