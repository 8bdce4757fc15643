/*
 * Counterpart of CommentResultApplier for a CommonCommentAltContext. Given a page list, it calls
 * showError with the last error when the list is a CommentPageList with load status 2.
 */
package app.comment.presenter;

import app.comment.page.CommentPageList;
import app.pagelist.CommentPageBase;
import app.util3.NullSafeUtils;
import com.velbeno.gifshow.comment.common.CommonCommentAltContext;

public final class CommentResultApplierAlt implements NullSafeUtils.Consumer {

    public final CommonCommentAltContext owner;

    public CommentResultApplierAlt(CommonCommentAltContext owner) {
        this.owner = owner;
    }

    @Override
    public final void apply(Object object) {
        final CommonCommentAltContext owner = this.owner;
        // The cast throws ClassCastException for a non-null value that is not a CommentPageBase,
        // while a null value simply fails the instanceof check below.
        final CommentPageBase pageList = (CommentPageBase) object;
        if (pageList instanceof CommentPageList) {
            final CommentPageList commentPageList = (CommentPageList) pageList;
            if (commentPageList.getLoadStatus() == 2) {
                owner.showError(commentPageList.getLastError(), null);
            }
        }
    }
}
