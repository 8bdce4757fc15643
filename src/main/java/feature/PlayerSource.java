package feature;

/**
 * The source a player host plays.
 */
public class PlayerSource {
}
