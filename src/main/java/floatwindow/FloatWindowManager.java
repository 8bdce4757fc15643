package floatwindow;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -515139006; nothing in the program calls a member
 * of it.
 */
public class FloatWindowManager {
}
