package paging.loader;

import app.pagelist.PageListListener;
import pager.PageList;
import paging.filter.ModelFilter;

import slidestate.SlideStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameters of a photo pager over a list of items of type T: the page list that it loads
 * from, and the filter of its items. A pager that is itself a PageListListener hears of every page
 * of the list until it is released.
 */
public class JalraTraParams<K, T> {
    public final PageList<K, T> pageList;
    public final ModelFilter<T> filter;
    /** While set, the slide pager offers no pull-to-refresh. */
    public Object refreshBlocker;
    public final List<SlideStateListener> slideStateListeners = new ArrayList<>();

    public JalraTraParams(PageList<K, T> pageList, ModelFilter<T> filter) {
        this.pageList = pageList;
        this.filter = filter;
        if (this instanceof PageListListener) {
            pageList.registerObserver((PageListListener<T>) this);
        }
    }

    public boolean hasMore() {
        return pageList.hasMore();
    }

    /** Loads the first page while the list is empty, else the next one. */
    public void load() {
        if (pageList.isEmpty()) {
            pageList.refresh();
        } else {
            pageList.loadMore();
        }
    }

    public void release() {
        if (this instanceof PageListListener) {
            pageList.unregisterObserver((PageListListener<T>) this);
        }
    }

    public void doFinishLoading(boolean firstPage, boolean fromCache) {
    }

    public boolean isLoading() {
        return pageList.isLoading();
    }

    public void reset() {
    }

    public boolean isEmpty() {
        return pageList.isEmpty();
    }

    public int getDataSourceSize() {
        return pageList.getCount();
    }

    public int getCount() {
        return pageList.getCount();
    }

    public List<T> getItems() {
        return pageList.getItems();
    }

    public T get(int index) {
        return pageList.getItems().get(index);
    }

    public int indexOfItem(T item) {
        return pageList.getItems().indexOf(item);
    }

    public void addSlideStateListener(SlideStateListener listener) {
        slideStateListeners.add(listener);
    }

    /** Reloads the first page; observing slide-state listeners hear it start and end or fail. */
    public void refresh(boolean isSlideSlided) {
        for (SlideStateListener listener : new ArrayList<>(slideStateListeners)) {
            if (listener.isObserving()) {
                listener.onLoadStarted(isSlideSlided, false);
            }
        }
        pageList.registerObserver(new PageListListener<T>() {
            @Override
            public void onFirstPage(List<T> items) {
                pageList.unregisterObserver(this);
                for (SlideStateListener listener : new ArrayList<>(slideStateListeners)) {
                    if (listener.isObserving()) {
                        listener.onLoadFinished(isSlideSlided, false);
                    }
                }
            }

            @Override
            public void onLoadMore(List<T> items) {
            }

            @Override
            public void onError(boolean loadMore, Throwable error) {
                pageList.unregisterObserver(this);
                for (SlideStateListener listener : new ArrayList<>(slideStateListeners)) {
                    if (listener.isObserving()) {
                        listener.onLoadError(isSlideSlided, error);
                    }
                }
            }

            @Override
            public void onNewItems(List<T> items) {
            }
        });
        pageList.refresh();
    }
}
