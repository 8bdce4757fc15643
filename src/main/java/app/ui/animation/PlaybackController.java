package app.ui.animation;

/**
 * Pause and resume control for playback.
 */
public interface PlaybackController {
    void pause();
    void resume();

}
