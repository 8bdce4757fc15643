/*
 * Builds string keys for feeds from the feed id and live-stream status, and buildUserFeedKey puts
 * the attached user's id in front of the key that buildFeedKey yields.
 */
package app.feed2;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

@Deprecated
public class FeedKeys {
    public static String buildFeedKey(BaseFeed feed) {
        Object result = PatchProxy.applyOneRefs(feed, null, FeedKeys.class, "1");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }

        // The second part repeats the id only for live streams, so a video with id 42 gives
        // "42_null" and a live stream with id 42 gives "42_42".
        String liveStreamId = null;
        if (feed instanceof LiveStreamFeed) {
            liveStreamId = feed.getId();
        }
        return feed.getId() + "_" + liveStreamId;
    }

    public static String buildUserFeedKey(BaseFeed feed) {
        Object result = PatchProxy.applyOneRefs(feed, null, FeedKeys.class, "2");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }

        User user = feed.getModel(User.class);
        // A missing User model makes the prefix the text "null", for example "null/42_null"; with
        // user id 7 it is "7/42_null".
        return (user != null ? user.getId() : null) + "/" + buildFeedKey(feed);
    }
}
