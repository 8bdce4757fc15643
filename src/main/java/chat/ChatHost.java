package chat;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1457522644); nothing in the program calls a member
 * of it.
 */
public class ChatHost {
}
