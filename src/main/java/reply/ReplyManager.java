package reply;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 2135835952; nothing in the program calls a member
 * of it.
 */
public class ReplyManager {
}
