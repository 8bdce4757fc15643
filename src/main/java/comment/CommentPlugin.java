package comment;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1281240646; nothing in the program calls a member
 * of it.
 */
public class CommentPlugin {
}
