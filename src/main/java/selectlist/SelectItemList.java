/*
 * Keeps one SelectItemListValue inside this LiveData and edits its list in place instead of
 * replacing the value. Each editing method records the change type and the index it touched on
 * that same object, then sets the object again so observers are told. Observers should read the
 * items and the index fields when they are delivered, because the next change overwrites those
 * fields.
 */
package selectlist;

import androidx.lifecycle.MutableLiveData;

import com.velbeno.gifshow.base.livedata.UpdateType;

import java.util.List;

/**
 * The album's selection as LiveData: every change edits the held value in place, records what
 * changed and notifies the observers once.
 */
public class SelectItemList<T> extends MutableLiveData<SelectItemListValue<T>> {

    public SelectItemList() {
        // The editing methods call getValue() without a null check, so they depend on this first
        // value staying in place.
        super(new SelectItemListValue<>());
    }

    public List<T> getItems() {
        SelectItemListValue<T> value = getValue();
        return value != null ? value.items : null;
    }

    public int getCount() {
        List<T> items = getItems();
        return items != null ? items.size() : 0;
    }

    public T getItem(int position) {
        List<T> items = getItems();
        // Any position outside the list, negative ones included, gives null instead of throwing.
        return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void add(T item) {
        SelectItemListValue<T> value = getValue();
        value.items.add(item);
        change(value, UpdateType.ADD, value.items.size() - 1);
    }

    public void add(int index, T item) {
        SelectItemListValue<T> value = getValue();
        // Clamps the index to the range 0..size. For example, on a 3-item list index 9 inserts at
        // 3 (the end) and index -2 inserts at 0. Observers get the clamped position, not the index
        // passed in.
        int position = Math.max(0, Math.min(index, value.items.size()));
        value.items.add(position, item);
        change(value, UpdateType.ADD, position);
    }

    public boolean remove(T item) {
        SelectItemListValue<T> value = getValue();
        int index = value.items.indexOf(item);
        // Removes only the first equal element. An item that is not in the list returns false and
        // notifies no one.
        return index >= 0 && removeAt(index);
    }

    public boolean removeAt(int position) {
        SelectItemListValue<T> value = getValue();
        // An invalid position returns false before anything changes, so observers hear nothing.
        if (position < 0 || position >= value.items.size()) {
            return false;
        }
        value.items.remove(position);
        change(value, UpdateType.REMOVE, position);
        return true;
    }

    public void setAll(List<? extends T> items) {
        SelectItemListValue<T> value = getValue();
        value.items.clear();
        value.items.addAll(items);
        // Uses -1 as the index because the whole list was replaced.
        change(value, UpdateType.ALL, -1);
    }

    /** Hands the held value to the observers again, after it was changed in place. */
    public void notifyChanged() {
        // LiveData requires setValue to be called on the main thread, so every editing method must
        // be called there too.
        setValue(getValue());
    }

    private void change(SelectItemListValue<T> value, UpdateType type, int index) {
        value.setFromIndex(index);
        // Both indices get the same position because each single change touches only one slot.
        value.toIndex = index;
        value.setUpdateType(type);
        notifyChanged();
    }
}
