/*
 * Holds one mutable callback that is given the feeds loaded for a photo id, along with a pairs
 * string.
 */
package app.feed.monitor;

import com.kwai.framework.model.feed.BaseFeed;

import java.util.List;

public class FeedCallbackHolder {
    public Callback2 callback;

    public interface Callback2 {
        void onFeedsLoaded(List<BaseFeed> feeds, String photoId, String pairs);
    }
}
