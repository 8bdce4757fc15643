/*
 * Wraps a List as an ItemList, answering index lookups, counts and indexed reads directly from the
 * wrapped list.
 */
package picker.adapter;

import app.util.list.ItemList;

import java.util.List;

public class ListItemAdapter<T> implements ItemList {
    public List<T> items;

    public ListItemAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int indexOf(Object object) {
        return items.indexOf(object);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // An out-of-range index, negative or too large, yields an empty string instead of
        // throwing.
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }

}
