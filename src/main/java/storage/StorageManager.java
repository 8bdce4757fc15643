package storage;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1201286898; nothing in the program calls a member
 * of it.
 */
public class StorageManager {
}
