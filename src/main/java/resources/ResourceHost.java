package resources;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-724931776); nothing in the program calls a member
 * of it.
 */
public class ResourceHost {
}
