package commentmodel;

/** Logs the comment list's shows and clicks. */
public interface CommentLogger {
}
