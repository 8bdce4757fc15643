/*
 * Click handler that retries loading for the owning fragment's page list, acting only when that
 * list is a CommentPageList.
 */
package app.comment.presenter;

import android.view.View;

import com.velbeno.gifshow.comment.common.CommonCommentContext;

import java.util.Objects;

import app.comment.page.CommentPageList;
import comment.option.CommentOptions;

public final class CommentOptionClickListener implements View.OnClickListener {

    public final CommonCommentContext owner;

    public CommentOptionClickListener(CommonCommentContext owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final CommonCommentContext owner = this.owner;
        // Any other page list type makes the click a no-op, and so does a null list, because
        // instanceof is false for null. The list is fetched from the fragment again for the cast.
        if (owner.fragment.getPageList() instanceof CommentPageList) {
            final CommentPageList pageList = (CommentPageList) owner.fragment.getPageList();
            pageList.onRetry();
            final CommentOptions options = owner.presenter.commentOptions;
            pageList.getLoadStatus();
            Objects.requireNonNull(options);
        }
    }
}
