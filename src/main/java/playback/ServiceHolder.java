package playback;

/**
 * Listens to an audio player; the player holds one at a time.
 */
public interface ServiceHolder {
}
