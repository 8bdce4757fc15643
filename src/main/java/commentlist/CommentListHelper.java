package commentlist;

/** Helper a comment page builds for its list (comment.page.CommentConfigProvider.createPageHelper). */
public class CommentListHelper {
}
