package listener;

import java.util.List;

import model.GrootModel;

/**
 * Told of each change of a data source's items; every call gets the current items.
 */
public interface DataSourceListener<MODEL extends GrootModel> {
    void onChanged(List<MODEL> items);

    void onItemRangeChanged(List<MODEL> items, int positionStart, int itemCount);

    void onItemRangeInserted(List<MODEL> items, int positionStart, int itemCount);

    void onItemRangeRemoved(List<MODEL> items, int positionStart, int itemCount);
}
