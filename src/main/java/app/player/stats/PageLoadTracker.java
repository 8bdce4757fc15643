package app.player.stats;

/**
 * Load settings of a played page.
 */
public class PageLoadTracker {
}
