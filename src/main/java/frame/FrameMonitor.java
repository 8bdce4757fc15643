package frame;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1585478370; nothing in the program calls a member
 * of it.
 */
public class FrameMonitor {
}
