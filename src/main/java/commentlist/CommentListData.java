package commentlist;

/** The comment list a comment page shows (app/feature/editor/CommentProvider). */
public class CommentListData {
}
