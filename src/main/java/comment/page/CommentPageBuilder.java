/*
 * Contract that builds a CommentEditorFactory for a CommentsFragment and reports a page count and
 * a page index.
 */
package comment.page;

import app.comment.editor.CommentEditorFactory;

import com.velbeno.gifshow.comment.fragment.CommentsFragment;

public interface CommentPageBuilder {
    CommentEditorFactory createPageAdapter(CommentsFragment commentsFragment);

    int getPageCount();

    int getPageIndex();
}
