package header;

/** The state of a comment page's header (held by comment.detail.CommentPageContext; nothing reads a member of it yet). */
public class HeaderState {
}
