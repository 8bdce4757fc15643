/*
 * Click handler that opens the reply flow for the presenter's comment through ReplyNavigator,
 * passing the activity, the target and the comment.
 */
package comment.detail2;

import android.view.View;

import com.google.common.base.Optional;
import com.kuaishou.android.model.mix.QComment;
import com.kwai.framework.model.user.User;

import comment.util.ReplyNavigator;

public final class ReplyClickListener implements View.OnClickListener {
    public final CommentReplyPresenter presenter;

    public ReplyClickListener(CommentReplyPresenter commentReplyPresenter) {
        this.presenter = commentReplyPresenter;
    }

    @Override
    public final void onClick(View view) {
        CommentReplyPresenter presenter = this.presenter;
        User user = Optional.fromNullable(presenter.comment.getUser()).or(new User("", "", "", "", null));
        QComment comment;
        // The reply-to User is built from only the comment's reply-to id and name, and its other
        // three fields are null; comment must be non-null.
        ReplyNavigator.openReply(presenter.getActivity(), presenter.target, presenter.comment,
                new User((comment = presenter.comment).mReplyToUserId, comment.mReplyToUserName, null, null, null));
    }
}
