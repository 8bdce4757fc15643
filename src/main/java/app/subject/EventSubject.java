package app.subject;

/** Events a comment page hands to its rows (its GIF comments'; nothing reads a member of it yet). */
public class EventSubject<T> {
}
