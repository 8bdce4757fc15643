/*
 * Maps the four-argument feed-show call onto onFeedShowWithView, passing null for the View.
 */
package app.feed.log;

import com.kwai.framework.model.feed.BaseFeed;

public final class PhotoShowSender {
    public static void logFeedShow(FeedCallbacks.FeedShowListener listener, BaseFeed feed, String page, int position, int tabType) {
        listener.onFeedShowWithView(feed, page, position, tabType, null);
    }
}
