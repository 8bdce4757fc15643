package tracker;

import playback.PlaybackService;

/**
 * The playback service of the IOC tables (com.kwai.asuka.ioc, createSingleton(26579234)): a KRN dialog
 * opened with keepPlaying=1 (krn.container.KrnContainerUtils.handleKeepPlaying) asks that playing go on
 * while the page covers the player.
 */
public class TrackerHost implements PlaybackService {
    public volatile boolean keepPlaying;

    @Override
    public void setKeepPlaying(boolean keepPlaying) {
        this.keepPlaying = keepPlaying;
    }
}
