package logmodel;

/**
 * Extra information that the log's environment adds to each event.
 */
public class ExtraInfo {
}
