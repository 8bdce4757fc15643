package bridgebeans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of ui.showPicker: value and text of the item chosen in each column.
 */
public class CascadePickerResult {
    @SerializedName("result")
    public List<Item> mResult;

    public CascadePickerResult(List<Item> result) {
        mResult = result;
    }

    /** The item chosen in one column. */
    public static class Item {
        @SerializedName("value")
        public String mValue;
        @SerializedName("text")
        public String mText;
    }
}
