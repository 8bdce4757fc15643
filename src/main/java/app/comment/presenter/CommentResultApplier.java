/*
 * Consumer that is applied to a page list. When that list is a CommentPageList whose load status
 * is 2, it calls showError on the owner with the list's last error.
 */
package app.comment.presenter;

import app.comment.page.CommentPageList;
import app.pagelist.CommentPageBase;
import app.util3.NullSafeUtils;
import com.velbeno.gifshow.comment.common.CommonCommentContext;

public final class CommentResultApplier implements NullSafeUtils.Consumer {

    public final CommonCommentContext owner;

    public CommentResultApplier(CommonCommentContext owner) {
        this.owner = owner;
    }

    @Override
    public final void apply(Object object) {
        final CommonCommentContext owner = this.owner;
        final CommentPageBase pageList = (CommentPageBase) object;
        if (pageList instanceof CommentPageList) {
            final CommentPageList commentPageList = (CommentPageList) pageList;
            // Only status 2 triggers showError. Any other status, or any other page list type,
            // leaves the owner untouched.
            if (commentPageList.getLoadStatus() == 2) {
                owner.showError(commentPageList.getLastError(), null);
            }
        }
    }
}
