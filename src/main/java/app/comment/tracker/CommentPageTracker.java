package app.comment.tracker;

/**
 * Tracks one comment page while it is open; a comments fragment holds one for its whole life.
 */
public class CommentPageTracker {
    /** When the page was opened, on the elapsed-realtime clock. */
    public final long openTime = android.os.SystemClock.elapsedRealtime();
}
