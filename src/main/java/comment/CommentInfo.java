/*
 * Read-only view of one comment's QComment, display flags and list index.
 */
package comment;

import com.kuaishou.android.model.mix.QComment;

public interface CommentInfo {
    QComment getQComment();

    boolean isExpanded();

    boolean isHot();

    boolean isHidden();

    int getIndex();

    boolean isReply();
}
