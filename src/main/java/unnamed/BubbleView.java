package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The floating bubble: an icon over a background image in its own window. A tap and a long press
 * (close) go to the action listener.
 */
public class BubbleView extends FrameLayout {

    /** What the bubble's owner does on a tap and on a close request. */
    public interface ActionListener {
        void onBubbleTap();

        void onBubbleClose();
    }

    public ImageView backgroundIconView;
    public ImageView iconView;
    /** The icon's intrinsic size, set by the owner with the icon. */
    public int iconWidth;
    public int iconHeight;
    public ActionListener actionListener;
    public android.view.WindowManager.LayoutParams windowParams = FloatWindowManager.newParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);

    public BubbleView(Context context) {
        super(context);
        backgroundIconView = new ImageView(context);
        addView(backgroundIconView);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onBubbleTap();
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionListener != null) {
                    actionListener.onBubbleClose();
                }
                return true;
            }
        });
    }
}
