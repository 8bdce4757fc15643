/*
 * Comments page configuration whose createPageAdapter returns null for every fragment, so it
 * supplies no CommentEditorFactory.
 */
package app.comments;

import com.velbeno.gifshow.comment.fragment.CommentsFragment;

import app.comment.editor.CommentEditorFactory;
import app.comment.presenter.CommentsPageConfig;

public class CommentPanelProvider extends CommentsPageConfig {

    @Override
    public CommentEditorFactory createPageAdapter(CommentsFragment commentsFragment) {
        return null;
    }
}
