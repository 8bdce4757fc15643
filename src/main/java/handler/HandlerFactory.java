package handler;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 627110530; nothing in the program calls a member
 * of it.
 */
public class HandlerFactory {
}
