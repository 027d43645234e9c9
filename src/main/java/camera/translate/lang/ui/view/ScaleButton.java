/*
 * Image view that plays a scale-down animation when a touch starts and a scale-up animation on
 * release or cancel. Each animation is shortened to 80 ms and held at its end state.
 */
package camera.translate.lang.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import camera.translate.lang.R;

public class ScaleButton extends ImageView {

    public Context context;

    public ScaleButton(Context context) {
        this(context, null);
        // Only the three-argument constructor actually assigns context first; the chained
        // assignments set the same value again.
        this.context = context;
    }

    public ScaleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public ScaleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass still handles the event, so click listeners keep working; returning true
        // claims every touch event, including moves.
        super.onTouchEvent(event);
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                playScaleAnimation(R.anim.scale_button_down);
                break;
            }
            case MotionEvent.ACTION_UP: {
                playScaleAnimation(R.anim.scale_button_up);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                playScaleAnimation(R.anim.scale_button_up);
                break;
            }
        }
        return true;
    }

    public final synchronized void playScaleAnimation(int resId) {
        Animation anim = AnimationUtils.loadAnimation(context, resId);
        anim.setDuration(80);
        // fillAfter keeps the shrunken state after the down animation ends, until the up animation
        // replaces it.
        anim.setFillAfter(true);
        startAnimation(anim);
    }
}
