/*
 * Callback that receives the CommentInfo whose state changed.
 */
package comment;

public interface CommentListener {
    void onCommentChanged(CommentInfo commentInfo);
}
