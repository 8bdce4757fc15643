/*
 * Condition returning the mEnableDetailComment switch of a CommentSwitchConfig; it decides whether
 * a comment is marked as having shown a pendant.
 */
package comment.detail;

import configs.CommentSwitchConfig;

import filter.Condition;

public final class DetailCommentPredicate implements Condition {
    public static final DetailCommentPredicate INSTANCE = new DetailCommentPredicate();

    @Override
    public final boolean apply(Object it) {
        return ((CommentSwitchConfig) it).mEnableDetailComment;
    }
}
