/*
 * Click handler that asks the presenter's input handler to open input, passing the presenter's
 * photo and the comment from its params. The clicked view is not used.
 */
package app.comment.presenter;

import android.view.View;

import com.velbeno.gifshow.comment.common.CommonCommentAltContext;

import comment.core.CommentPresenter;

public final class CommentReplyClickListener implements View.OnClickListener {

    public final CommonCommentAltContext owner;

    public CommentReplyClickListener(CommonCommentAltContext owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final CommentPresenter presenter = this.owner.presenter;
        presenter.commentInputHandler.openInput(presenter.photo, presenter.params.mComment);
    }
}
