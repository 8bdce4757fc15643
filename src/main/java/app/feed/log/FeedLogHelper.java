/*
 * Declares an empty class with no fields or methods.
 */
package app.feed.log;

public class FeedLogHelper {
}
