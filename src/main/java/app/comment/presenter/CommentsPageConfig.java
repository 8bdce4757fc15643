/*
 * Supplies the comment page's layout and its recycler view id. Unless PatchProxy returns a result,
 * it also supplies a DefaultCommentEditorFactory as the page adapter.
 */
package app.comment.presenter;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.comment.fragment.CommentsFragment;

import app.comment.editor.CommentEditorFactory;
import comment.page.CommentPageBuilder;

public class CommentsPageConfig implements CommentPageBuilder {
    @Override
    public int getPageIndex() {
        // Despite the method name, this returns the comment_page layout reference, not an index.
        return R.layout.comment_page;
    }

    @Override
    public int getPageCount() {
        // Likewise returns the recycler_view id rather than any count.
        return R.id.recycler_view;
    }

    @Override
    public CommentEditorFactory createPageAdapter(CommentsFragment fragment) {
        final Object result = PatchProxy.applyOneRefs(fragment, this, CommentsPageConfig.class, "1");
        if (result != PatchProxyResult.class) {
            return (CommentEditorFactory) result;
        }
        // Each call without a PatchProxy result builds a new factory, so no factory is shared
        // between fragments.
        return new DefaultCommentEditorFactory();
    }
}
