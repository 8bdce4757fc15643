package stick;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * The "stick" (pinned) events that are in force, by event name: each holds its value first and the
 * time it was set second. app/feature/ContextFeature reports the values.
 */
public final class StickEvents {
    public static final Map<String, Pair<String, Long>> events = new ConcurrentHashMap<>();

    private StickEvents() {
    }
}
