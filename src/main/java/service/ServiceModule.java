package service;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 2065375752; nothing in the program calls a member
 * of it.
 */
public class ServiceModule {
}
