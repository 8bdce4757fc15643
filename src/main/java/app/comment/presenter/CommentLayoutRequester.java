/*
 * Runnable that asks the owning context's content view for a fresh layout pass each time it runs.
 */
package app.comment.presenter;

import com.velbeno.gifshow.comment.common.CommonCommentContext;

public final class CommentLayoutRequester implements Runnable {

    public final CommonCommentContext owner;

    public CommentLayoutRequester(CommonCommentContext owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.contentView.requestLayout();
    }
}
