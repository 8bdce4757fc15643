/*
 * Abstract base whose subclasses build the presenters and the item list for a CommentsFragment;
 * the public items list stays null until assigned.
 */
package comment.page;

import com.velbeno.gifshow.comment.fragment.CommentsFragment;

import java.util.List;

public abstract class CommentPageHelper {
    public List<Object> items;

    public abstract CommentPresenters createPresenters(CommentsFragment commentsFragment);

    public abstract List<Object> createItems(CommentsFragment commentsFragment);
}
