/*
 * Groups the player's collaborators behind non-null getters: page load tracking, stats, the event
 * store, the text provider, the renderer, feature support and the frame listener, plus a playing
 * flag.
 */
package app.player.callback;

import app.player.stats.EventStore;
import app.player.stats.PageLoadTracker;
import app.player.stats.PageStats;

import org.jetbrains.annotations.NotNull;

public interface PlayerContext {
    @NotNull
    PageLoadTracker getConfig();

    boolean isPlaying();

    @NotNull
    PageStats getStats();

    @NotNull
    EventStore getEvents();

    @NotNull
    TextProvider getTextProvider();

    @NotNull
    Renderer getRenderer();

    @NotNull
    FeatureSupport getFeatureSupport();

    @NotNull
    FrameListener getFrameListener();
}
