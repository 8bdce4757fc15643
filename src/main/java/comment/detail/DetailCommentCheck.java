/*
 * Condition returning the mEnableDetailComment switch of a CommentSwitchConfig; it gates binding
 * of a user's general pendants.
 */
package comment.detail;

import configs.CommentSwitchConfig;

import filter.Condition;

public final class DetailCommentCheck implements Condition {
    public static final DetailCommentCheck INSTANCE = new DetailCommentCheck();

    @Override
    public final boolean apply(Object it) {
        return ((CommentSwitchConfig) it).mEnableDetailComment;
    }
}
