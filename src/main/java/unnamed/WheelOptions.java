package unnamed;

import io.itimetraveler.widget.picker.WheelPicker;

/**
 * Options of the language wheel, made by its Builder.
 */
public class WheelOptions extends WheelPicker.Options {

    public static class Builder {
        public boolean clickToSelect;

        public WheelOptions build() {
            WheelOptions options = new WheelOptions();
            options.clickToSelect = clickToSelect;
            return options;
        }
    }
}
