package handler;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 964873575; nothing in the program calls a member
 * of it.
 */
public class HandlerDispatcher {
}
