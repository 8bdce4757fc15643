/*
 * Presents the inclusive integer range from start to end as an ItemList, computing items and
 * positions arithmetically rather than storing them.
 */
package picker.adapter;

import app.util.list.ItemList;

public class RangeItemAdapter implements ItemList {

    public int start;
    public int end;

    public RangeItemAdapter(int start, int end) {
        this.start = start;//开始位置
        this.end = end;//结束位置

    }

    @Override
    public int indexOf(Object object) {
        try {
            // A null or non-Integer object throws on this unboxing cast and is caught below,
            // giving -1.
            int value = (int) object;
            // For start 5 and end 9, value 7 maps to index 2, and 10 gives -1.
            return value >= start && value <= end ? value - start : -1;
        }catch (Exception e){
            return -1;
        }
    }

    @Override
    public int getItemsCount() {
        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {
        // An index outside the count yields 0, not null.
        return index >= 0 && index < getItemsCount() ? start + index : 0;
    }

}
