package push;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1480684455; nothing in the program calls a member
 * of it.
 */
public class PushManager {
}
