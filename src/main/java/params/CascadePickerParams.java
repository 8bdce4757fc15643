package params;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * What a page asks the cascading picker for (showCascadePicker): the columns' items, flat (one
 * list per column) or grouped (each item holds the next column's items), the items chosen at
 * first, and the look of the picker.
 */
public class CascadePickerParams {
    @SerializedName("param")
    public Params mParam;

    public static class Params {
        @SerializedName("column")
        public int mColumn;
        @SerializedName("group")
        public boolean mGroup;
        @SerializedName("datas")
        public List<List<Item>> mDatas;
        @SerializedName("default")
        public List<Item> mDefault;
        @SerializedName("headerText")
        public String mHeaderText;
        @SerializedName("submitBtnColor")
        public String mSubmitBtnColor;
        @SerializedName("useDialogStyle")
        public boolean mUseDialogStyle;
        @SerializedName("columnWidth")
        public float[] mColumnWidth;
        @SerializedName("forceDialogTop")
        public boolean mForceDialogTop;
    }

    /** One choice of a column; a wheel shows its text. Items with the same value and text are the same choice. */
    public static class Item {
        @SerializedName("value")
        public String mValue;
        @SerializedName("itemText")
        public String mItemText;
        @SerializedName("subGroup")
        public List<Item> mSubGroup;

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Item)) {
                return false;
            }
            Item item = (Item) other;
            return Objects.equals(mValue, item.mValue) && Objects.equals(mItemText, item.mItemText);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mValue, mItemText);
        }

        @Override
        public String toString() {
            return mItemText;
        }
    }
}
