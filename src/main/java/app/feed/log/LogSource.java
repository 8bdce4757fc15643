/*
 * Source that can flush pending logs and load feed entries, keyed by a long id and a count, as
 * string-to-JSON maps.
 */
package app.feed.log;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

public interface LogSource {
    void flushLogs();
    List<Map<String, JsonElement>> loadFeeds(long id, int count);
}
