package slidepager;

import android.os.Bundle;

/** The arguments of the page made for one item: the item, its index in the list and its pager position. */
public class ItemArguments {
    public final Object item;
    public final int index;
    public final int position;
    public final Bundle bundle = new Bundle();

    public ItemArguments(Object item, int index, int position) {
        this.item = item;
        this.index = index;
        this.position = position;
    }

    public <T> T get(Class<T> type) {
        return type.cast(item);
    }

    public void put(String key, boolean value) {
        bundle.putBoolean(key, value);
    }

    public void put(String key, String value) {
        bundle.putString(key, value);
    }
}
