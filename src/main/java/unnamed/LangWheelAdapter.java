/*
 * Gives the wheel one centred TextView per language name, built anew on each getView call from the
 * list passed at construction; the row count is the list size.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.itimetraveler.widget.picker.WheelPicker;

import java.util.List;

/**
 * Shows each language name of the list as one line of the wheel.
 */
public class LangWheelAdapter extends WheelPicker.Adapter {

    public WheelPicker picker;
    public List<String> list;

    public LangWheelAdapter(WheelPicker picker, List<String> list) {
        this.picker = picker;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        // Each row is built with the picker's context; 18 sp text and 24 px padding above and
        // below set every row's height.
        TextView item = new TextView(picker.getContext());
        item.setText(list.get(position));
        item.setGravity(Gravity.CENTER);
        item.setTextSize(18);
        item.setPadding(0, 24, 0, 24);
        return item;
    }
}
