package app.live.overlay;

import android.app.Activity;

import com.kuaishou.android.model.feed.LiveStreamFeed;

import app.factory.Readiness;

import androidx.annotation.NonNull;

import panel.PanelItem;

import state.PanelState;

/**
 * Both state getters are declared non-null, so callers need no null check.
 */
public interface LiveFeedController extends Readiness {

    /** Get feed state. */
    @NonNull PanelState getFeedState();

    /** Get feed state by index. */
    @NonNull PanelState getFeedStateAt(int index);

    /** Check if a feed is visible. */
    boolean isFeedVisible(@NonNull LiveStreamFeed feed);

    /** Update feed with the given panel item. */
    void updateFeed(@NonNull Activity activity, @NonNull PanelItem panel, int postId);
}
