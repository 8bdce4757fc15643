/*
 * Observable state read by ListPageComponent: bound data, item list, selection, presenter and page
 * cursor.
 */
package app.page.list;

import java.util.List;

import listing.PageAdapter;
import observable.data.ObservableViewModel;

/**
 * 列表页组件的状态
 */
public final class ListPageState<T> extends ObservableViewModel {

    public T data;
    /**
     * -1 means no selection, and onUnbind restores it.
     */
    public int selectedIndex = -1;
    public List<Object> items;
    public ListPageBase basePresenter;
    public PageAdapter.PageCursor pageCursor;

    public ListPageState() {
        super();
    }
}
