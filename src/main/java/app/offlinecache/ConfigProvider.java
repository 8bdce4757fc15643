package app.offlinecache;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for IMPL_MAP id -586174288; nothing in the program calls a member
 * of it.
 */
public class ConfigProvider {
}
