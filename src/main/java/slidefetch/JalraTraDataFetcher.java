package slidefetch;

import com.velbeno.gifshow.detail.jalratra.SlideMediaType;

/**
 * A list that a slide page fetches from: it follows the page's media type and tells whether to
 * load more. JalraTraDataFetcherDefaults holds the plain answers.
 */
public interface JalraTraDataFetcher {
    void resetMode();

    void onMediaTypeChanged(SlideMediaType mediaType);

    boolean hasPendingFetch();

    boolean shouldLoadMore(boolean hasMore);

    boolean hasMoreItems();
}
