package app.player.stats;

/**
 * Counters of a played page.
 */
public class PageStats {
}
