/*
 * Runnable that writes the comment_closed_tips string, resolved through ResUtil, into the same
 * emptyText field EmptyTextUpdater targets, so for one owner the last runnable to run wins. A null
 * emptyText.get() skips it.
 */
package app.comment.presenter;

import com.velbeno.gifshow.comment.common.CommonCommentAltContext;

import app.util3.ResUtil;
import com.kuaishou.llmerchant.R;

public final class EmptyTextUpdaterAlt implements Runnable {

    public final CommonCommentAltContext owner;

    public EmptyTextUpdaterAlt(CommonCommentAltContext owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.emptyViews.emptyText.get() != null) {
            owner.emptyViews.emptyText.get().setText(ResUtil.getString(R.string.comment_closed_tips));
        }
    }
}
