/*
 * Callbacks for a comment added at a list position or clicked.
 */
package app.feature.editor;

import com.kuaishou.android.model.mix.QComment;

public interface CommentEventHandler {

    void onCommentAdded(int position, QComment newComment);

    void onCommentClicked(QComment comment);
}
