/*
 * Holds no members, and it is final, so it cannot be subclassed.
 */
package app.feed.log;

public final class FeedLogConstants {
}
