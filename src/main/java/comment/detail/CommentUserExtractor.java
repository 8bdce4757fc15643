/*
 * Mapper for NullSafeUtils.mapIfNotNull that returns a QComment's mUser. CommentLabelsPresenter
 * chains it to reach the parent comment author's id.
 */
package comment.detail;

import app.util3.NullSafeUtils;

import com.kuaishou.android.model.mix.QComment;

public final class CommentUserExtractor implements NullSafeUtils.Mapper {
    public static final CommentUserExtractor INSTANCE = new CommentUserExtractor();

    @Override
    public final Object apply(Object qComment) {
        return ((QComment) qComment).mUser;
    }
}
