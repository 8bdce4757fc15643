/*
 * Receives a page list's first page, later pages, new items, and load errors flagged by loadMore.
 */
package app.pagelist;

import java.util.List;

public interface PageListListener<MODEL> {
    public void onFirstPage(List<MODEL> items);
    public void onLoadMore(List<MODEL> items);
    public void onError(boolean loadMore, Throwable error);
    public void onNewItems(List<MODEL> items);

}
