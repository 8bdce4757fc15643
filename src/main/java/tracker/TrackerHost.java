package tracker;

import playback.PlaybackService;

/**
 * What the IOC tables (com.kwai.asuka.ioc) build for createSingleton(26579234): the playback service that KRN
 * pages ask for under that id (krn/container/KrnContainerUtils.handleKeepPlaying).
 */
public class TrackerHost implements PlaybackService {
    /** Whether playing goes on while a KRN page covers the player. */
    public boolean keepPlaying;

    @Override
    public void setKeepPlaying(boolean keepPlaying) {
        this.keepPlaying = keepPlaying;
    }
}
