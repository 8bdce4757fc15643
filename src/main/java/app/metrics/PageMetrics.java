package app.metrics;

/** The page context a feed click is logged with (app.bridge3.FeedBridge). */
public class PageMetrics {
}
