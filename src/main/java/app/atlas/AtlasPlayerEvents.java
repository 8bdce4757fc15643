/*
 * Static helpers for atlas players and their listeners. notifyStart and notifyScrollChanged loop
 * over a listener collection and call each listener in the collection's iteration order. The other
 * methods take an AtlasPlayer as their first argument, mirroring the AtlasPlayer operations, and
 * keep no state.
 */
package app.atlas;

import com.kuaishou.android.model.feed.ImageFeed;

import java.util.Collection;

public final class AtlasPlayerEvents {
    /**
     * Calls onStart on each listener in turn; an empty collection does nothing, and an exception
     * from one listener stops the loop before the later listeners are called.
     */
    public static void notifyStart(Collection<AtlasPlayerListener> collection) {
        for (AtlasPlayerListener atlasPlayerListener : collection) {
            atlasPlayerListener.onStart();
        }
    }

    /**
     * Passes the three scroll arguments unchanged to every listener, so all observers see the same
     * values.
     */
    public static void notifyScrollChanged(Collection<AtlasScrollListener> collection, int first, int last, boolean from) {
        for (AtlasScrollListener atlasScrollListener : collection) {
            atlasScrollListener.onScrollChanged(first, last, from);
        }
    }

    public static int getCurrentPosition(AtlasPlayer atlasPlayer) {
        return 0;
    }

    public static void pause(AtlasPlayer atlasPlayer) {
    }

    public static void play(AtlasPlayer atlasPlayer) {
    }

    public static void setFeed(AtlasPlayer atlasPlayer, ImageFeed imageFeed) {
    }

    public static void addListener(AtlasPlayer atlasPlayer, AtlasPlayerListener atlasPlayerListener) {
    }

    public static void addScrollListener(AtlasPlayer atlasPlayer, AtlasScrollListener atlasScrollListener) {
    }

    public static void release(AtlasPlayer atlasPlayer) {
    }

    public static void reset(AtlasPlayer atlasPlayer) {
    }

    public static void resume(AtlasPlayer atlasPlayer) {
    }

    public static void scrollTo(AtlasPlayer atlasPlayer, int first, int last, boolean from) {
    }

    public static void setImageVisibility(AtlasPlayer atlasPlayer, int visibility) {
    }

    public static void removeListener(AtlasPlayer atlasPlayer, AtlasPlayerListener atlasPlayerListener) {
    }

    public static void removeScrollListener(AtlasPlayer atlasPlayer, AtlasScrollListener atlasScrollListener) {
    }
}
