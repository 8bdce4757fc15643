package comment.option;

/**
 * The comment page's options that its presenter carries; a retry needs them to be set.
 */
public class CommentOptions {
}
