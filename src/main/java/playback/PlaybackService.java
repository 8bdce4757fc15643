package playback;

/**
 * The app's playback service: whether playing goes on while a KRN page covers the player.
 */
public interface PlaybackService {
    void setKeepPlaying(boolean keepPlaying);
}
