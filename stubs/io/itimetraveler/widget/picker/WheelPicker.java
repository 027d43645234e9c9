// Stand-in for the wheel widget io.itimetraveler.widget.picker.WheelPicker, which no registry
// serves: a scrolling column of the adapter's item views in which a tap selects an item.
package io.itimetraveler.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Lists the adapter's items top to bottom; with clickToSelect set, a tap on an item reports its
 * position to the item selected listener.
 */
public class WheelPicker extends ScrollView {

    public Options options = new Options();
    public OnItemSelectedListener itemSelectedListener;
    private final LinearLayout column;

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setAdapter(Adapter adapter) {
        column.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View item = adapter.getView(i, column);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (options.clickToSelect && itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(WheelPicker.this, position);
                    }
                }
            });
            column.addView(item);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    /** How the wheel behaves; clickToSelect lets a tap select an item. */
    public static class Options {
        public boolean clickToSelect;
    }

    /** Supplies the wheel's items. */
    public abstract static class Adapter {
        public abstract int getCount();

        public abstract View getView(int position, ViewGroup parent);
    }

    /** Told the position of the item that was selected. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, int position);
    }
}
