package bridgebeans;

import java.util.List;

/**
 * Result of ui.showPicker: value and text of the item chosen in each column.
 */
public class CascadePickerResult {
    public List<Item> mResult;

    public CascadePickerResult(List<Item> result) {
        mResult = result;
    }

    /** The item chosen in one column. */
    public static class Item {
        public String mValue;
        public String mText;
    }
}
