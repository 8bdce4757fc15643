package messagegroup;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1838932456); nothing in the program calls a member
 * of it.
 */
public class MessageActions {
}
