package storage;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 880868445; nothing in the program calls a member
 * of it.
 */
public class StorageCleaner {
}
