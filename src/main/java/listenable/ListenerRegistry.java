/*
 * Broadcasts range changes of a data source to its listeners; single-item inserts and removals
 * become ranges of one. Every call passes the full item list with the range, and onChanged is
 * never called from here.
 */
package listenable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.DataSourceListener;
import model.GrootModel;

/**
 * The listeners of one data source, told of inserted, removed and changed ranges in the order they
 * were added.
 */
public class ListenerRegistry<MODEL extends GrootModel> {
    /**
     * Copy-on-write lets a listener add or remove listeners during a notify loop without
     * ConcurrentModificationException; the loop already running keeps the old set.
     */
    public final List<DataSourceListener<MODEL>> listenerList = new CopyOnWriteArrayList<>();

    public void notifyItemInserted(List<MODEL> items, int position) {
        notifyItemRangeInserted(items, position, 1);
    }

    public void notifyItemRemoved(List<MODEL> items, int position) {
        notifyItemRangeRemoved(items, position, 1);
    }

    public void notifyItemRangeInserted(List<MODEL> items, int positionStart, int itemCount) {
        for (DataSourceListener<MODEL> listener : listenerList) {
            listener.onItemRangeInserted(items, positionStart, itemCount);
        }
    }

    public void notifyItemRangeRemoved(List<MODEL> items, int positionStart, int itemCount) {
        for (DataSourceListener<MODEL> listener : listenerList) {
            listener.onItemRangeRemoved(items, positionStart, itemCount);
        }
    }

    public void notifyItemRangeChanged(List<MODEL> items, int positionStart, int itemCount) {
        for (DataSourceListener<MODEL> listener : listenerList) {
            listener.onItemRangeChanged(items, positionStart, itemCount);
        }
    }
}
