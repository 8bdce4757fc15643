package comments;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(2070348348); nothing in the program calls a member
 * of it.
 */
public class CommentHost {
}
