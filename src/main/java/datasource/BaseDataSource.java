/*
 * Holds an observable, predicate-filtered list of models, applies list edits to it and tells
 * registered listeners which positions changed. Each public mutator logs, then forwards to an
 * internal method with a needNotify flag. The Silently forms pass false, so listeners hear
 * nothing, yet onItemsChanged still runs after any successful change. Insertions check the
 * predicate and, while allowsDuplicates is false, skip models already present. Bulk edits build
 * the result in a separate ArrayList and swap it into items through clearAndAddAll. clear and
 * setItem notify unconditionally, and notifyChanged sends the whole list without positions.
 */
package datasource;

import listenable.Listenable;
import listenable.ListenerRegistry;
import listener.DataSourceListener;
import logging.GrootLog;
import model.GrootModel;
import util.GrootListUtils;

import com.google.common.base.Predicate;

import com.google.common.collect.Collections2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseDataSource<MODEL extends GrootModel> implements DataSource<MODEL>, Listenable<MODEL> {
    /**
     * Filtered working list, wrapped by Collections.synchronizedList in the constructor; size, get
     * and indexOf read it, and every mutator changes it.
     */
    public List<MODEL> items;
    /**
     * notifyChanged and setItem walk listenerList directly, in its order, instead of going through
     * the registry's notify methods.
     */
    public ListenerRegistry<MODEL> listeners = new ListenerRegistry<>();
    /**
     * Unfiltered copy of the constructor's list. Within this class only reset touches it
     * afterwards, so it does not follow edits to items.
     */
    @NonNull
    public final List<MODEL> originalItems;
    /**
     * The constructor replaces null with AcceptAllPredicate.INSTANCE. Removals and replaceAt do
     * not consult it.
     */
    public Predicate<MODEL> predicate;
    /**
     * Counted on the raw constructor list, before filtering, and not updated by this class: a
     * single entry that the predicate rejects still gives true with items empty.
     */
    public boolean singleItem;

    /**
     * Returning false makes every add path skip a model already in the list (by equals), and makes
     * indexOf and contains pass false to GrootListUtils.
     */
    @Override
    public boolean allowsDuplicates() {
        return false;
    }

    /**
     * Hook run after each successful mutation, silent or not, and after clear, but never on a
     * false or null return. clearAndAddAll and reset do not call it.
     */
    public void onItemsChanged() {
    }

    /**
     * Example: [a, b, c] with a predicate rejecting b gives originalItems [a, b, c] and items [a,
     * c]. Duplicates in the input are kept, since only the predicate is applied here.
     */
    public BaseDataSource(@NonNull List<MODEL> list, Predicate<MODEL> predicate) {
        this.originalItems = new ArrayList(list);
        if (predicate == null) {
            predicate = AcceptAllPredicate.INSTANCE;
        }
        this.predicate = predicate;
        // Collections2.filter returns a live view, so it is copied into an ArrayList to fix the
        // filtered result before wrapping.
        this.items = Collections.synchronizedList(new ArrayList(Collections2.filter(this.originalItems, this.predicate)));
        this.singleItem = list.size() == 1;
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    /**
     * Returns a snapshot: later changes to items do not show in it, and edits to it do not reach
     * items.
     */
    @Override
    public final List<MODEL> copyItems() {
        if (this.items == null) {
            return null;
        }
        return new ArrayList(this.items);
    }

    @Override
    public final boolean isEmpty() {
        return GrootListUtils.isEmpty(this.items);
    }

    /**
     * Sends the whole current list to each listener's onChanged with no positions, and does not
     * call onItemsChanged.
     */
    @Override
    public void notifyChanged() {
        ListenerRegistry<MODEL> registry = this.listeners;
        List<MODEL> list = this.items;
        for (DataSourceListener<MODEL> listener : registry.listenerList) {
            listener.onChanged(list);
        }
    }

    /**
     * Empties both lists and unregisters every listener without notifying anyone, so listeners
     * must be added again afterwards.
     */
    public void reset() {
        this.originalItems.clear();
        this.items.clear();
        this.listeners.listenerList.clear();
    }

    /**
     * There is no silent form. When GrootListUtils reports the list already empty, it returns
     * false without notifying.
     */
    @Override
    public boolean clear() {
        GrootLog.log("GrootBaseDataSource", "clear begin... ");
        if (GrootListUtils.isEmpty(this.items)) {
            return false;
        }
        // Size is taken before clearing because afterwards it would be 0: with 4 items listeners
        // get notifyItemRangeRemoved(items, 0, 4) while items is already empty.
        int size = size();
        this.items.clear();
        this.listeners.notifyItemRangeRemoved(this.items, 0, size);
        GrootLog.log("GrootBaseDataSource", "clear end... ");
        onItemsChanged();
        return true;
    }

    /**
     * Same path as addAll but with needNotify false: the list changes and onItemsChanged runs, but
     * listeners are not told.
     */
    @Override
    public boolean addAllSilently(@NonNull List<MODEL> list) {
        StringBuilder stringBuilder = new StringBuilder("addAllNotNotify begin... size = ");
        stringBuilder.append(list == null ? 0 : list.size());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return addAllInternal(list, false);
    }

    @Override
    public boolean replaceAll(@NonNull List<MODEL> list) {
        StringBuilder stringBuilder = new StringBuilder("replaceAll begin... size = ");
        stringBuilder.append(list == null ? 0 : list.size());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return replaceAllInternal(list, true);
    }

    @Override
    public boolean addAll(@NonNull List<MODEL> list) {
        StringBuilder stringBuilder = new StringBuilder("addAll begin... size = ");
        stringBuilder.append(list == null ? 0 : list.size());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return addAllInternal(list, true);
    }

    @Override
    public boolean replaceAllSilently(@NonNull List<MODEL> list) {
        StringBuilder stringBuilder = new StringBuilder("replaceAllNotNotify begin... size = ");
        stringBuilder.append(list == null ? 0 : list.size());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return replaceAllInternal(list, false);
    }

    @Override
    public boolean removeAllSilently(@NonNull List<MODEL> list) {
        GrootLog.log("GrootBaseDataSource", "removeAllNotNotify begin...  ");
        return removeAllInternal(list, false);
    }

    /**
     * A listener already registered (by equals) is ignored, so adding it twice does not double its
     * notifications.
     */
    @Override
    public void addListener(@NonNull DataSourceListener<MODEL> listener) {
        ListenerRegistry<MODEL> registry = this.listeners;
        if (!registry.listenerList.contains(listener)) {
            registry.listenerList.add(listener);
        }
    }

    @Override
    public boolean removeAll(@NonNull List<MODEL> list) {
        GrootLog.log("GrootBaseDataSource", "removeAll begin...  ");
        return removeAllInternal(list, true);
    }

    /**
     * An empty list gives null rather than an exception, but on a non-empty list an out-of-range
     * position still throws: with size 3, get(3) throws IndexOutOfBoundsException.
     */
    @Override
    public MODEL get(int position) {
        if (GrootListUtils.isEmpty(this.items)) {
            return null;
        }
        return this.items.get(position);
    }

    /**
     * Delegates to GrootListUtils with the allowsDuplicates flag, as contains does.
     */
    @Override
    public int indexOf(@NonNull MODEL model) {
        return GrootListUtils.indexOf(allowsDuplicates(), this.items, model);
    }

    @Override
    public boolean contains(@NonNull MODEL model) {
        return GrootListUtils.contains(allowsDuplicates(), this.items, model);
    }

    @Override
    public void removeListener(@NonNull DataSourceListener<MODEL> listener) {
        this.listeners.listenerList.remove(listener);
    }

    /**
     * Removes by value and notifies; removeSilently is the same without notification.
     */
    @Override
    public boolean remove2(@NonNull MODEL model) {
        StringBuilder stringBuilder = new StringBuilder("remove begin... item = ");
        stringBuilder.append(model.toString());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return removeInternal(model, true);
    }

    @Override
    public boolean add(@NonNull MODEL model) {
        StringBuilder stringBuilder = new StringBuilder("add begin... item = ");
        stringBuilder.append(model.toString());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return addInternal(model, true);
    }

    @Override
    public boolean removeSilently(@NonNull MODEL model) {
        StringBuilder stringBuilder = new StringBuilder("removeNotNotify begin... item = ");
        stringBuilder.append(model.toString());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return removeInternal(model, false);
    }

    @Override
    public boolean addSilently(@NonNull MODEL model) {
        StringBuilder stringBuilder = new StringBuilder("addNotNotify begin... item = ");
        stringBuilder.append(model.toString());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return addInternal(model, false);
    }

    public void clearAndAddAll(List<MODEL> list) {
        // Holds the items list's own lock across clear and addAll. It does not notify listeners or
        // call onItemsChanged, so callers must do both.
        synchronized (this.items) {
            GrootLog.log("GrootBaseDataSource", "clearAndAddAll begin...");
            // list must not be items itself, because clear would empty it before addAll reads it;
            // the internal callers always pass a fresh ArrayList.
            this.items.clear();
            this.items.addAll(list);
            GrootLog.log("GrootBaseDataSource", "clearAndAddAll end...");
        }
    }

    @Override
    public MODEL removeAtSilently(int position) {
        StringBuilder stringBuilder = new StringBuilder("removeNotNotify begin... position = ");
        stringBuilder.append(position);
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return removeAtInternal(position, false);
    }

    /**
     * Returns the removed model, or null instead of throwing when the position is out of range or
     * the list is empty.
     */
    @Override
    public MODEL remove(int position) {
        StringBuilder stringBuilder = new StringBuilder("remove begin... pos0k9  ition = ");
        stringBuilder.append(position);
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return removeAtInternal(position, true);
    }

    /**
     * Unlike remove(int), position is not range-checked: outside 0..size the list insertion throws
     * once the predicate and duplicate checks pass.
     */
    @Override
    public boolean addAt(int position, @NonNull MODEL model) {
        StringBuilder stringBuilder = new StringBuilder("add2 begin... position = ");
        stringBuilder.append(position);
        stringBuilder.append(" item = ");
        stringBuilder.append(model.toString());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return addAtInternal(position, model, true);
    }

    /**
     * Overwrites list.size() entries starting at position, with no predicate or duplicate check;
     * the whole run must lie inside the current list.
     */
    @Override
    public boolean replaceAt(int position, @NonNull List<MODEL> list) {
        StringBuilder stringBuilder = new StringBuilder("replace begin... position  = ");
        stringBuilder.append(position);
        stringBuilder.append(" size = ");
        stringBuilder.append(list == null ? 0 : list.size());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return replaceItemsInternal(position, list, true);
    }

    @Override
    public boolean addAllAtSilently(int position, @NonNull List<MODEL> list) {
        StringBuilder stringBuilder = new StringBuilder("addAllNotNotify2 begin... position = ");
        stringBuilder.append(position);
        stringBuilder.append(" size = ");
        stringBuilder.append(list == null ? 0 : list.size());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return addAllAtInternal(position, list, false);
    }

    @Override
    public boolean replaceAtSilently(int position, @NonNull List<MODEL> list) {
        StringBuilder stringBuilder = new StringBuilder("replaceNotNotify begin... position  = ");
        stringBuilder.append(position);
        stringBuilder.append(" size = ");
        stringBuilder.append(list == null ? 0 : list.size());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return replaceItemsInternal(position, list, false);
    }

    @Override
    public boolean addAtSilently(int position, @NonNull MODEL model) {
        StringBuilder stringBuilder = new StringBuilder("addNotNotify2 begin... position = ");
        stringBuilder.append(position);
        stringBuilder.append(" item = ");
        stringBuilder.append(model.toString());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return addAtInternal(position, model, false);
    }

    @Override
    public boolean addAllAt(int position, @NonNull List<MODEL> list) {
        StringBuilder stringBuilder = new StringBuilder("addAll2 begin... position = ");
        stringBuilder.append(position);
        stringBuilder.append(" size = ");
        stringBuilder.append(list == null ? 0 : list.size());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        return addAllAtInternal(position, list, true);
    }

    private boolean addAllInternal(@NonNull List<MODEL> list, boolean needNotify) {
        StringBuilder stringBuilder = new StringBuilder("addAll begin... size = ");
        stringBuilder.append(list == null ? 0 : list.size());
        stringBuilder.append(" needNotify = ");
        stringBuilder.append(needNotify);
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        if (GrootListUtils.isEmpty(list)) {
            return false;
        }
        // The old size is where the appended run starts, so it becomes the first index of the
        // inserted range.
        int size = size();
        // mergedItems grows as entries are accepted, so duplicates are caught against existing
        // items and within the input: items [a, b] plus [b, c, c, d] gives [a, b, c, d],
        // acceptedCount 2 and range (2, 2).
        ArrayList mergedItems = new ArrayList(this.items);
        int notifyCount = 0;
        int acceptedCount = 0;
        for (MODEL model : list) {
            // The duplicate test runs first, so the predicate only sees entries not yet present.
            if ((allowsDuplicates() || !mergedItems.contains(model)) && this.predicate.apply(model)) {
                mergedItems.add(model);
                acceptedCount++;
            }
        }
        if (acceptedCount != 0 && !GrootListUtils.isEmpty(mergedItems)) {
            // The swap happens only when something was accepted, so a fully rejected input leaves
            // items and listeners untouched and returns false.
            clearAndAddAll(mergedItems);
            if (needNotify) {
                notifyCount = acceptedCount;
            }
            // notifyCount stays 0 for silent calls. That skips the notification, but onItemsChanged still
            // runs.
            if (notifyCount != 0) {
                this.listeners.notifyItemRangeInserted(this.items, size, acceptedCount);
            }
            GrootLog.log("GrootBaseDataSource", "addAll end... ");
            onItemsChanged();
            return true;
        }
        return false;
    }

    private boolean replaceAllInternal(@NonNull List<MODEL> list, boolean needNotify) {
        StringBuilder stringBuilder = new StringBuilder("replaceAll begin... size = ");
        stringBuilder.append(list == null ? 0 : list.size());
        stringBuilder.append(" needNotify = ");
        stringBuilder.append(needNotify);
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        if (GrootListUtils.isEmpty(list)) {
            return false;
        }
        // Built from the input alone, so old items are dropped and duplicates are removed only
        // within the input.
        ArrayList acceptedItems = new ArrayList();
        int notifyCount = 0;
        int acceptedCount = 0;
        for (MODEL model : list) {
            if ((allowsDuplicates() || !acceptedItems.contains(model)) && this.predicate.apply(model)) {
                acceptedItems.add(model);
                acceptedCount++;
            }
        }
        // If no entry is accepted, items keeps its old contents and false is returned; an
        // all-rejected input does not clear the list.
        if (acceptedCount != 0 && !GrootListUtils.isEmpty(acceptedItems)) {
            clearAndAddAll(acceptedItems);
            if (needNotify) {
                notifyCount = acceptedCount;
            }
            if (notifyCount != 0) {
                // Only a range-changed event over the new entries is sent: replacing 5 items with
                // 2 accepted ones reports (0, 2).
                this.listeners.notifyItemRangeChanged(this.items, 0, acceptedCount);
            }
            GrootLog.log("GrootBaseDataSource", "replaceAll end... ");
            onItemsChanged();
            return true;
        }
        return false;
    }

    public final boolean removeAllInternal(@NonNull List<MODEL> list, boolean needNotify) {
        StringBuilder stringBuilder = new StringBuilder("removeAll begin... size = ");
        stringBuilder.append(list == null ? 0 : list.size());
        stringBuilder.append(" needNotify = ");
        stringBuilder.append(needNotify);
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        // Returns false on an empty list, and later also when no input entry is present.
        if (GrootListUtils.isEmpty(this.items)) {
            return false;
        }
        ArrayList removedItems = new ArrayList();
        int notifyFlag = 0;
        // -1 means no match yet. firstIndex and lastIndex become the lowest and highest matched index.
        int firstIndex = -1;
        int lastIndex = -1;
        for (MODEL model : list) {
            if (GrootListUtils.contains(allowsDuplicates(), this.items, model)) {
                // Indexes are read from items before anything is removed, so they refer to the old
                // positions.
                int indexOf = indexOf(model);
                if (firstIndex < 0) {
                    firstIndex = indexOf;
                } else {
                    firstIndex = Math.min(firstIndex, indexOf);
                }
                lastIndex = Math.max(lastIndex, indexOf);
                removedItems.add(model);
            }
        }
        if (GrootListUtils.isEmpty(removedItems) || firstIndex < 0) {
            return false;
        }
        // List.removeAll drops every occurrence equal to a collected model.
        this.items.removeAll(removedItems);
        if (needNotify) {
            notifyFlag = 1;
        }
        if (notifyFlag != 0) {
            // The reported range spans the lowest to the highest match, including unmatched
            // entries between them: removing [d, b] from [a, b, c, d, e] leaves [a, c, e] and
            // reports (1, 3).
            this.listeners.notifyItemRangeRemoved(this.items, firstIndex, (lastIndex - firstIndex) + 1);
        }
        onItemsChanged();
        GrootLog.log("GrootBaseDataSource", "removeAll end... ");
        return true;
    }

    private boolean addInternal(@NonNull MODEL model, boolean needNotify) {
        StringBuilder stringBuilder = new StringBuilder("add begin... item = ");
        stringBuilder.append(model.toString());
        stringBuilder.append(" needNotify = ");
        stringBuilder.append(needNotify);
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        // Predicate first, then the duplicate check; if either fails, false is returned with no
        // change.
        if (!this.predicate.apply(model)) {
            return false;
        }
        if (!allowsDuplicates() && this.items.contains(model)) {
            return false;
        }
        // The old size is the index the appended model lands at: with 3 items this reports
        // notifyItemInserted(items, 3).
        int size = size();
        this.items.add(model);
        if (needNotify) {
            this.listeners.notifyItemInserted(this.items, size);
        }
        GrootLog.log("GrootBaseDataSource", "add end...");
        onItemsChanged();
        return true;
    }

    private boolean removeInternal(@NonNull MODEL model, boolean needNotify) {
        StringBuilder stringBuilder = new StringBuilder("remove begin... item = ");
        stringBuilder.append(model.toString());
        stringBuilder.append("  needNotify = ");
        stringBuilder.append(needNotify);
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        if (GrootListUtils.isEmpty(this.items)) {
            return false;
        }
        // Uses List.contains and List.remove(Object) directly, so only the first equal entry is
        // removed.
        if (this.items.contains(model)) {
            // The index is read before removal so it names the slot the model occupied.
            int indexOf = indexOf(model);
            this.items.remove(model);
            if (needNotify) {
                this.listeners.notifyItemRemoved(this.items, indexOf);
            }
            GrootLog.log("GrootBaseDataSource", "remove end... ");
            onItemsChanged();
            return true;
        }
        return false;
    }

    /**
     * Checks the predicate but not duplicates, and always notifies, giving each listener
     * onItemRangeChanged(list, position, 1). On a non-empty list, an out-of-range position makes
     * set throw before any listener is called.
     */
    @Override
    public boolean setItem(int position, @NonNull MODEL model) {
        StringBuilder stringBuilder = new StringBuilder("replace begin... position = ");
        stringBuilder.append(position);
        stringBuilder.append(" item = ");
        stringBuilder.append(model.toString());
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        if (!this.predicate.apply(model)) {
            return false;
        }
        if (GrootListUtils.isEmpty(this.items)) {
            return false;
        }
        this.items.set(position, model);
        ListenerRegistry<MODEL> registry = this.listeners;
        List<MODEL> list = this.items;
        for (DataSourceListener<MODEL> listener : registry.listenerList) {
            listener.onItemRangeChanged(list, position, 1);
        }
        GrootLog.log("GrootBaseDataSource", "replace end... ");
        onItemsChanged();
        return true;
    }

    public final MODEL removeAtInternal(int position, boolean needNotify) {
        StringBuilder stringBuilder = new StringBuilder("remove begin... position = ");
        stringBuilder.append(position);
        stringBuilder.append(" needNotify = ");
        stringBuilder.append(needNotify);
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        if (GrootListUtils.isEmpty(this.items)) {
            return null;
        }
        // Out-of-range positions return null instead of throwing: with size 3, position 3 or -1
        // gives null and no change.
        if (position < 0 || position >= size()) {
            return null;
        }
        MODEL removedItem = this.items.remove(position);
        if (needNotify) {
            this.listeners.notifyItemRemoved(this.items, position);
        }
        onItemsChanged();
        GrootLog.log("GrootBaseDataSource", "remove end... ");
        return removedItem;
    }

    private boolean addAtInternal(int position, @NonNull MODEL model, boolean needNotify) {
        StringBuilder stringBuilder = new StringBuilder("add2 begin... position = ");
        stringBuilder.append(position);
        stringBuilder.append(" item = ");
        stringBuilder.append(model.toString());
        stringBuilder.append(" needNotify = ");
        stringBuilder.append(needNotify);
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        if (!this.predicate.apply(model)) {
            return false;
        }
        if (!allowsDuplicates() && this.items.contains(model)) {
            return false;
        }
        // position is not range-checked, so List.add throws when it is below 0 or above size,
        // after the checks above have passed.
        this.items.add(position, model);
        if (needNotify) {
            this.listeners.notifyItemInserted(this.items, position);
        }
        GrootLog.log("GrootBaseDataSource", "add2 end... ");
        onItemsChanged();
        return true;
    }

    private boolean addAllAtInternal(int position, @NonNull List<MODEL> list, boolean needNotify) {
        StringBuilder stringBuilder = new StringBuilder("addAll2 begin... position = ");
        stringBuilder.append(position);
        stringBuilder.append(" size = ");
        stringBuilder.append(list == null ? 0 : list.size());
        stringBuilder.append(" needNotify = ");
        stringBuilder.append(needNotify);
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        if (GrootListUtils.isEmpty(list)) {
            return false;
        }
        // Working on a copy means a position beyond the list makes add throw before items is
        // changed.
        ArrayList mergedItems = new ArrayList(this.items);
        int notifyCount = 0;
        int acceptedCount = 0;
        for (MODEL model : list) {
            // As in addAllInternal, entries already present or repeated in the input are skipped
            // and do not move the insertion point forward.
            if ((allowsDuplicates() || !mergedItems.contains(model)) && this.predicate.apply(model)) {
                // Accepted entries go in one after another from position, in input order: inserting [a,
                // b] at 2 into [x, y, z] gives [x, y, a, b, z] and reports (2, 2).
                mergedItems.add(position + acceptedCount, model);
                acceptedCount++;
            }
        }
        if (acceptedCount != 0 && !GrootListUtils.isEmpty(mergedItems)) {
            clearAndAddAll(mergedItems);
            if (needNotify) {
                notifyCount = acceptedCount;
            }
            if (notifyCount != 0) {
                // The range starts at position and covers only the accepted entries.
                this.listeners.notifyItemRangeInserted(this.items, position, acceptedCount);
            }
            GrootLog.log("GrootBaseDataSource", "addAll2 end... ");
            onItemsChanged();
            return true;
        }
        return false;
    }

    public final boolean replaceItemsInternal(int position, @NonNull List<MODEL> list, boolean needNotify) {
        StringBuilder stringBuilder = new StringBuilder("replaceItems begin... position = ");
        stringBuilder.append(position);
        stringBuilder.append(" size = ");
        stringBuilder.append(list == null ? 0 : list.size());
        stringBuilder.append(" needNotify = ");
        stringBuilder.append(needNotify);
        GrootLog.log("GrootBaseDataSource", stringBuilder.toString());
        if (GrootListUtils.isEmpty(list)) {
            return false;
        }
        // No predicate or duplicate check is done. The copy means an overrun leaves items
        // untouched: with size 5, position = 3 and 3 entries, set(5) throws before any change.
        List updatedItems = new ArrayList(this.items);
        for (int offset = 0; offset < list.size(); offset++) {
            updatedItems.set(position + offset, list.get(offset));
        }
        if (GrootListUtils.isEmpty(updatedItems)) {
            return false;
        }
        clearAndAddAll(updatedItems);
        if (needNotify) {
            // The count is the input size, starting at position, whether or not each overwritten
            // value differed.
            this.listeners.notifyItemRangeChanged(this.items, position, list.size());
        }
        GrootLog.log("GrootBaseDataSource", "replaceItems end... ");
        onItemsChanged();
        return true;
    }
}
