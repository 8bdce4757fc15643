package alvetra;

import android.graphics.Rect;

import com.kuaishou.android.live.model.LiveFloatingWindowType;
import com.kuaishou.android.model.feed.LiveStreamFeed;

/**
 * Instance counterpart of the AlveTraHelper defaults. Most calls take the LiveStreamFeed they
 * apply to.
 */
public interface AlveTraHost {
    String getTitle();

    @f0.a_2
    String getSubtitle();

    void bindFeed(LiveStreamFeed feed);

    void setMuted(LiveStreamFeed feed, boolean muted);

    void onEnterFloating(LiveStreamFeed feed);

    void onExitFloating(LiveStreamFeed feed);

    boolean isPlaying();


    void onFloatingStateChange(LiveStreamFeed feed, long fromBottom, @f0.a_2 Rect exitingRect, @f0.a_2 Rect floatingRect, int floatingHeight, String reason);

    void setFloatingState(LiveStreamFeed feed, boolean enabled, boolean animated);

    /**
     * May return null, matching the helper default.
     */
    FloatingPosition getPlayerHolder();

    @f0.a_2
    String getCoverUrl();

    void onFloatingDismiss(LiveStreamFeed feed);

    @f0.a_2
    LiveFloatingWindowType getWindowType();
}
