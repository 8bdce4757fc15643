package paging;

/**
 * Hears a page list's loads: a page loaded, its items updated, an error, and the refresh state.
 * SlideStateHelper holds the defaults.
 */
public interface SlideStateListener {
    boolean isAutoLoading();

    void onLoadError(boolean firstPage, Throwable throwable);

    void onItemsUpdated(boolean firstPage, boolean isCache);

    void onPageLoaded(boolean firstPage, boolean isCache);

    void setRefreshing(boolean refreshing);
}
