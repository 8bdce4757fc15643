package listeners;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-726552878); nothing in the program calls a member
 * of it.
 */
public class ListenerHost {
}
