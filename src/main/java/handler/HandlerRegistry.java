package handler;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 20099577; nothing in the program calls a member
 * of it.
 */
public class HandlerRegistry {
}
