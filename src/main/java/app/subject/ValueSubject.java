package app.subject;

/**
 * A value that observers follow (a live tab's selected index, a comment page's flags).
 */
public class ValueSubject<T> {
}
