/*
 * Condition returning the mEnableDetailComment switch of a CommentSwitchConfig; it gates binding
 * of comment-specific pendant URLs.
 */
package comment.detail;

import configs.CommentSwitchConfig;

import filter.Condition;

public final class DetailCommentFilter implements Condition {
    public static final DetailCommentFilter INSTANCE = new DetailCommentFilter();

    @Override
    public final boolean apply(Object it) {
        return ((CommentSwitchConfig) it).mEnableDetailComment;
    }
}
