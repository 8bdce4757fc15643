/*
 * Declares the per-instance floating-window contract. It covers text and cover getters, the window
 * type, feed binding, mute and playback state, and callbacks for entering, leaving, state changes
 * and dismissal of the floating player.
 */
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

    @androidx.annotation.NonNull
    String getSubtitle();

    void bindFeed(LiveStreamFeed feed);

    void setMuted(LiveStreamFeed feed, boolean muted);

    void onEnterFloating(LiveStreamFeed feed);

    void onExitFloating(LiveStreamFeed feed);

    boolean isPlaying();


    /**
     * AlveTraHelper.onFloatingStateChange takes the same positions under different names: time,
     * source, target, screenWidth and stage.
     */
    void onFloatingStateChange(LiveStreamFeed feed, long fromBottom, @androidx.annotation.NonNull Rect exitingRect, @androidx.annotation.NonNull Rect floatingRect, int floatingHeight, String reason);

    void setFloatingState(LiveStreamFeed feed, boolean enabled, boolean animated);

    FloatingPosition getPlayerHolder();

    @androidx.annotation.NonNull
    String getCoverUrl();

    void onFloatingDismiss(LiveStreamFeed feed);

    @androidx.annotation.NonNull
    LiveFloatingWindowType getWindowType();
}
