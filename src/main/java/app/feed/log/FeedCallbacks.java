/*
 * Groups three listener contracts used in feed logging: a photo list has loaded, a feed was shown
 * (with or without its View), and a feed's detail was shown with an extra int.
 */
package app.feed.log;

import android.view.View;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

public interface FeedCallbacks {
    interface PhotoListListener { void onPhotosLoaded(List<QPhoto> photos); }
    interface FeedShowListener {
        void onFeedShow(BaseFeed feed, String page, int position, int tabType);
        void onFeedShowWithView(BaseFeed feed, String page, int position, int tabType, View view);
    }
    interface FeedDetailShowListener { void onFeedDetailShow(BaseFeed feed, String page, int position, int tabType, int extra); }
}
