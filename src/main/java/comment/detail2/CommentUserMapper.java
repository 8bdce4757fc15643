/*
 * Shared mapper that takes a QComment and returns its user field; any other input type fails the
 * cast.
 */
package comment.detail2;

import com.kuaishou.android.model.mix.QComment;

import app.util3.NullSafeUtils;

public final class CommentUserMapper implements NullSafeUtils.Mapper {
    public static final CommentUserMapper instance = new CommentUserMapper();

    @Override
    public final Object apply(Object obj) {
        return ((QComment) obj).mUser;
    }
}
