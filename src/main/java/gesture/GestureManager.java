package gesture;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1989170423; nothing in the program calls a member
 * of it.
 */
public class GestureManager {
}
