package util;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -892321700; nothing in the program calls a member
 * of it.
 */
public class LazyHolder {
}
