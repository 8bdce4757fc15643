package logging;

/**
 * A session of the event-reporting SDK: events are logged into it and flushed by tag.
 */
public interface MatrixSession {

    void logEvent(EventReporter event);

    void flush(String tag);
}
