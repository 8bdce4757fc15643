package pickerstyle;

import pickerbuilder.PickerBuilder;

/** A picker's style type: it names the divider drawn around the selected row. */
public final class PickerStyleUtil {
    private PickerStyleUtil() {
    }

    public static void apply(int styleType, PickerBuilder.Options options) {
        options.dividerType = styleType;
    }
}
