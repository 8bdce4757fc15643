package app.pagelist;

/**
 * A page list that a comment page shows: it can be loaded again from its first page.
 */
public interface CommentPageBase {
    void refresh();
}
