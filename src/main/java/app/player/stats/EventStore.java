package app.player.stats;

/**
 * Events recorded while a page plays.
 */
public class EventStore {
}
