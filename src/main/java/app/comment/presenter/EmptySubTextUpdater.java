/*
 * Runnable that sets the empty-state subtext from the tips config's mEmptySubTextResId. When
 * emptySubText.get() returns null, the run leaves everything unchanged.
 */
package app.comment.presenter;

import com.velbeno.gifshow.comment.common.CommonCommentAltContext;

public final class EmptySubTextUpdater implements Runnable {

    public final CommonCommentAltContext owner;

    public EmptySubTextUpdater(CommonCommentAltContext owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.emptyViews.emptySubText.get() != null) {
            owner.emptyViews.emptySubText.get().setText(owner.config.mTipsConfig.mEmptySubTextResId);
        }
    }
}
