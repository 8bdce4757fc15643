package apk;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -957802688; nothing in the program calls a member
 * of it.
 */
public class ApkManager {
}
