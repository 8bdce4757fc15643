package clipboard;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1650303098; nothing in the program calls a member
 * of it.
 */
public class ClipboardHelper {
}
