/*
 * Runnable that fills the empty-state text with the comment_empty_tips string, resolved through
 * ResUtil. It does nothing when emptyText.get() returns null.
 */
package app.comment.presenter;

import com.velbeno.gifshow.comment.common.CommonCommentAltContext;

import app.util3.ResUtil;
import com.kuaishou.llmerchant.R;

public final class EmptyTextUpdater implements Runnable {

    public final CommonCommentAltContext owner;

    public EmptyTextUpdater(CommonCommentAltContext owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.emptyViews.emptyText.get() != null) {
            owner.emptyViews.emptyText.get().setText(ResUtil.getString(R.string.comment_empty_tips));
        }
    }
}
