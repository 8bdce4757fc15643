package interact;

/**
 * Told of the comment notices that a live room hands out.
 */
public interface CommentNoticeCallback {
}
