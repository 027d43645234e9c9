package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A card in its own floating window. Touches go to touchListener first, which takes them over
 * once the card is dragged; until then the card's content gets them (its click).
 */
public class FloatCardView extends FrameLayout {

    /** Start position in the window; Integer.MIN_VALUE while unset. */
    public int initX;
    public int initY;
    public View.OnTouchListener touchListener;
    public float scale;
    /** Distance kept from the edges of the safe area. */
    public int overMargin;
    /** 0: the card moves freely under the finger. */
    public int moveMode;
    /** Fade the card in when its window is added. */
    public boolean animateEntry;
    /** On release the card moves to the nearer side edge. */
    public boolean snapToEdge;
    /** Area the card is kept in; empty means the whole screen. */
    public Rect safeArea = new Rect();
    public WindowManager.LayoutParams windowParams = FloatWindowManager.newParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);

    public FloatCardView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animateEntry) {
            setAlpha(0F);
            animate().alpha(1F);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchListener != null && touchListener.onTouch(this, ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            touchListener.onTouch(this, ev);
        }
        return true;
    }
}
