package app.subject;

/** Results a comment page hands to its root or sub-comment rows (nothing reads a member of it yet). */
public class ResultEventSubject<T> {
}
