package handler;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1994122927; nothing in the program calls a member
 * of it.
 */
public class HandlerManager {
}
