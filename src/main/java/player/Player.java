package player;

/**
 * The player a playback host plays its content with.
 */
public interface Player {
}
