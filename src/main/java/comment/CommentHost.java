package comment;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-647739804); nothing in the program calls a member
 * of it.
 */
public class CommentHost {
}
