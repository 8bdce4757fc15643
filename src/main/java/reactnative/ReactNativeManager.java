package reactnative;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -553173080; nothing in the program calls a member
 * of it.
 */
public class ReactNativeManager {
}
