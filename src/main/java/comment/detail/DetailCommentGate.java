/*
 * Condition returning the mEnableDetailComment switch of a CommentSwitchConfig; it gates showing
 * the bundled local pendant drawable.
 */
package comment.detail;

import configs.CommentSwitchConfig;

import filter.Condition;

public final class DetailCommentGate implements Condition {
    public static final DetailCommentGate INSTANCE = new DetailCommentGate();

    @Override
    public final boolean apply(Object it) {
        return ((CommentSwitchConfig) it).mEnableDetailComment;
    }
}
