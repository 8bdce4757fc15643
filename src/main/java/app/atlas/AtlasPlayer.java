/*
 * Contract for an image-atlas player: playback control (play, pause, resume, reset, release), the
 * feed to show, image visibility, scrolling, and registration of playback and scroll listeners.
 */
package app.atlas;

import com.kuaishou.android.model.feed.ImageFeed;

public interface AtlasPlayer {
    void addListener(AtlasPlayerListener atlasPlayerListener);

    void addScrollListener(AtlasScrollListener atlasScrollListener);

    int getCurrentPosition();

    boolean isPlaying();

    void pause();

    void play();

    void release();

    void removeListener(AtlasPlayerListener atlasPlayerListener);

    void removeScrollListener(AtlasScrollListener atlasScrollListener);

    void reset();

    void resume();

    void scrollTo(int first, int last, boolean from);

    void setFeed(ImageFeed imageFeed);

    void setImageVisibility(int visibility);
}
