/*
 * Maps a wheel selection back to its language code: it reads the name at the chosen position from
 * its list, then searches LanguageNames.NAMES for the entry with that display name and passes the
 * entry's key to the picker's langSelectListener.
 */
package unnamed;

import camera.translate.lang.ui.view.WheelPicker;

import java.util.List;
import java.util.Map;

/**
 * Turns the wheel's selected name into its language code and hands the code to the picker's
 * language listener.
 */
public class LangItemSelectedListener implements io.itimetraveler.widget.picker.WheelPicker.OnItemSelectedListener {

    public WheelPicker picker;
    public List<String> list;

    public LangItemSelectedListener(WheelPicker picker, List<String> list) {
        this.picker = picker;
        this.list = list;
    }

    @Override
    public void onItemSelected(io.itimetraveler.widget.picker.WheelPicker wheel, int position) {
        // With no listener set on the picker there is nothing to report, so the lookup is skipped.
        if (picker.langSelectListener == null) {
            return;
        }
        String name = list.get(position);
        // Reverse lookup by value, where the first matching name wins and a name not in the map
        // reports nothing; for example, the position holding "German" reports "de".
        for (Map.Entry<String, String> entry : LanguageNames.NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                picker.langSelectListener.onLangSelect(entry.getKey());
                return;
            }
        }
    }
}
