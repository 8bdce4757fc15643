package commentmodel;

/** Hears what the comment list does with one comment. */
public interface CommentCallback {
}
