/*
 * Declares an empty class with no fields or behavior.
 */
package app.feed.monitor;

public class EmptyFeedHolder {
}
