package resource;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1917741477); nothing in the program calls a member
 * of it.
 */
public class ResourceHost {
}
