package handler;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1185325829; nothing in the program calls a member
 * of it.
 */
public class HandlerCache {
}
