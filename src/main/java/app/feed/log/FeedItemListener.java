/*
 * Callback invoked with a single non-null feed item.
 */
package app.feed.log;

import com.kwai.framework.model.feed.BaseFeed;

import androidx.annotation.NonNull;

public interface FeedItemListener {
    void onFeed(@NonNull BaseFeed feed);
}
