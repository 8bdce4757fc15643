/*
 * Runnable that sets the empty-state text from the tips config's mEmptyTextResId, skipping the
 * update when emptyText.get() returns null.
 */
package app.comment.presenter;

import com.velbeno.gifshow.comment.common.CommonCommentAltContext;

public final class EmptyResTextUpdater implements Runnable {

    public final CommonCommentAltContext owner;

    public EmptyResTextUpdater(CommonCommentAltContext owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.emptyViews.emptyText.get() != null) {
            owner.emptyViews.emptyText.get().setText(owner.config.mTipsConfig.mEmptyTextResId);
        }
    }
}
