package params;

import java.util.List;
import java.util.Objects;

/**
 * What a page asks the cascading picker for (showCascadePicker): the columns' items, flat (one
 * list per column) or grouped (each item holds the next column's items), the items chosen at
 * first, and the look of the picker.
 */
public class CascadePickerParams {
    public Params mParam;

    public static class Params {
        public int mColumn;
        public boolean mGroup;
        public List<List<Item>> mDatas;
        public List<Item> mDefault;
        public String mHeaderText;
        public String mSubmitBtnColor;
        public boolean mUseDialogStyle;
        public float[] mColumnWidth;
        public boolean mForceDialogTop;
    }

    /** One choice of a column; a wheel shows its text. Items with the same value and text are the same choice. */
    public static class Item {
        public String mValue;
        public String mItemText;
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
