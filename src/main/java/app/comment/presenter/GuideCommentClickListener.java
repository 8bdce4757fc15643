/*
 * Click handler for the guide comment button. Unless PatchProxy takes over that step, it builds
 * click log packages, and then it always opens the comment input through the presenter with its
 * photo and the comment from its params.
 */
package app.comment.presenter;

import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.comment.common.CommonCommentContext;

import app.feed2.PhotoTypes;
import comment.core.CommentPresenter;

public final class GuideCommentClickListener implements View.OnClickListener {

    public final CommonCommentContext owner;

    public GuideCommentClickListener(CommonCommentContext owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final CommonCommentContext owner = this.owner;
        // Click log packages for the guide comment button.
        if (!PatchProxy.applyVoid(owner, CommonCommentContext.class, "12")) {
            new ClientEvent.ElementPackage().action2 = "GUIDE_COMMENT_BUTTON";
            new ClientContent.ContentPackage().photoPackage = PhotoTypes.buildPhotoPackage(owner.presenter.photo.mEntity);
        }
        // Opening the input runs whether or not PatchProxy handled the logging step above.
        final CommentPresenter presenter = owner.presenter;
        presenter.commentInputHandler.openInput(presenter.photo, presenter.params.mComment);
    }
}
