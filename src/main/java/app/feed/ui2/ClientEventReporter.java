package app.feed.ui2;

import java.util.Map;

import androidx.annotation.NonNull;
import app.factory.Readiness;

/**
 * Reports client events
 */
public interface ClientEventReporter extends Readiness {

    /**
     * Reports client click event
     *
     * @param eventName event name
     * @param extras    extra data
     */
    void reportClickEvent(@NonNull String eventName, Map<String, String> extras);

    /**
     * Reports client show event
     *
     * @param eventName event name
     * @param type      event type
     * @param extras    extra data
     */
    void reportShowEvent(@NonNull String eventName, int type, Map<String, String> extras);
}
