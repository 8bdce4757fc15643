/*
 * Runnable that sets the empty-state image to the tips config's mEmptyRes, doing nothing when
 * emptyImage.get() returns null at run time.
 */
package app.comment.presenter;

import com.velbeno.gifshow.comment.common.CommonCommentAltContext;

public final class EmptyImageUpdater implements Runnable {

    public final CommonCommentAltContext owner;

    public EmptyImageUpdater(CommonCommentAltContext owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.emptyViews.emptyImage.get() != null) {
            owner.emptyViews.emptyImage.get().setImageResource(owner.config.mTipsConfig.mEmptyRes);
        }
    }
}
