package pagelist;

import java.util.List;

/** A paged list source. */
public interface PageList {
    /** Gets all items loaded so far, after each page. */
    interface OnDataLoadedListener<T> {
        void onDataLoaded(List<T> items);
    }
}
