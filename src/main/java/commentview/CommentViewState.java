package commentview;

/** The saved state of one comment view, kept by comment.page.CommentStateHolder. */
public class CommentViewState {
}
