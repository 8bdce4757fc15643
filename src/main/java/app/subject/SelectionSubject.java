package app.subject;

/**
 * The selection state of a photo action host, which observers follow.
 */
public class SelectionSubject<T> {
}
