/*
 * Wheel picker filled with a copy of LangData.languages through LangWheelAdapter, with
 * click-to-select turned on. A selection listener is built from the same list, and
 * setOnLangSelectListener stores the callback in langSelectListener.
 */
package camera.translate.lang.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.LangData;
import unnamed.LangItemSelectedListener;
import unnamed.LangWheelAdapter;
import unnamed.WheelOptions;

public class WheelPicker extends io.itimetraveler.widget.picker.WheelPicker {

    public OnLangSelectListener langSelectListener;

    /**
     * 设置选中语言回调
     * @param onLangSelectListener 自定义回调
     */
    public void setOnLangSelectListener(OnLangSelectListener onLangSelectListener) {
        langSelectListener = onLangSelectListener;
    }

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ArrayList<String> langList = new ArrayList<>();
        // The elements are copied into a new list, so later changes to LangData.languages do not
        // reach the adapter.
        langList.addAll(LangData.languages);
        LangWheelAdapter adapter = new LangWheelAdapter(this, langList);
        WheelOptions.Builder builder = new WheelOptions.Builder();
        builder.clickToSelect = true;
        WheelOptions options = builder.build();
        setOptions(options);
        setAdapter(adapter);

        // The listener gets the same list instance as the adapter, so selected positions line up
        // with the displayed items.
        setOnItemSelectedListener(new LangItemSelectedListener(this, langList));

    }

    /**
     * Callback type for language selection: receives the code of the language picked.
     */
    public interface OnLangSelectListener {
        void onLangSelect(String code);
    }

}
