/*
 * Callback contract for feed items being bound, clicked, unbound or changing visibility, and for
 * photo playback starting or stopping in an activity, plus access to an init module; it also
 * extends Readiness.
 */
package app.feed.ui;

import com.kwai.framework.init.InitModule;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import app.factory.Readiness;

public interface FeedActionListener extends Readiness {
    InitModule getInitModule();

    void onFeedBound(BaseFeed baseFeed);

    void onFeedClick(BaseFeed baseFeed);

    void onFeedUnbound(BaseFeed baseFeed);

    void onFeedVisibilityChanged(BaseFeed baseFeed, boolean visible);

    void onPhotoPlay(GifshowActivity gifshowActivity, QPhoto qPhoto);

    void onPhotoStop(GifshowActivity gifshowActivity, QPhoto qPhoto);
}
