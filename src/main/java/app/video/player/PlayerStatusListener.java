/*
 * Video plugin that can pause playback and report an integer position for a non-null tag.
 */
package app.video.player;

import app.util3.VideoPlugin;

import org.jetbrains.annotations.NotNull;

public interface PlayerStatusListener extends VideoPlugin {

    void pause();

    int getPosition(@NotNull String tag);
}
