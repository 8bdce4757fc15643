/*
 * Decides whether a live feed or key passes, ranks feeds and keys by int priority, and builds a
 * FeedAction from an Intent.
 */
package live.feed.bridge;

import android.content.Intent;

import com.kuaishou.android.model.feed.LiveStreamFeed;

public interface FeedFilter {
    boolean isFeedAllowed(int requestCode, LiveStreamFeed feed);

    boolean isKeyBlocked(String feedKey);

    int feedPriority(int requestCode, LiveStreamFeed feed);

    int keyPriority(String feedKey);

    FeedAction buildResult(Intent intent, int requestCode, String keyPrefix);
}
