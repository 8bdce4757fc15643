package comment.core;

import app.comment.animator.CommentItemState;

/**
 * Told of the comment item state that a selected comment panel page carries.
 */
public interface CommentItemListener {
    void onItemState(CommentItemState state);
}
