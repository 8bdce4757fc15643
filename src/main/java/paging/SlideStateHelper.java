package paging;

/** The default answers of a SlideStateListener: it loads the next page itself and ignores the rest. */
public final class SlideStateHelper {
    private SlideStateHelper() {
    }

    public static boolean isAutoLoading(SlideStateListener listener) {
        return true;
    }

    public static void onLoadError(SlideStateListener listener, boolean firstPage, Throwable throwable) {
    }

    public static void onPageLoaded(SlideStateListener listener, boolean firstPage, boolean isCache) {
    }

    public static void setRefreshing(SlideStateListener listener, boolean refreshing) {
    }
}
