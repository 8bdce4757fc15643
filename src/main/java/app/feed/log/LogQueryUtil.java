/*
 * Static helpers: queryFeeds returns null for any arguments, and closeSource does nothing.
 */
package app.feed.log;

import java.util.List;

public final class LogQueryUtil {
    public static List queryFeeds(LogSource source, long id, int count) { return null; }
    public static void closeSource(LogSource source) { }
}
