package player;

/**
 * The player that a feed detail host plays in.
 */
public interface PlayerContext {
}
