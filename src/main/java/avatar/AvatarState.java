package avatar;

/** The state of the comment avatars on a comment page (held by comment.detail.CommentPageContext; nothing reads a member of it yet). */
public class AvatarState {
}
