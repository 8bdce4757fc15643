package caching;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1992276293); nothing in the program calls a member
 * of it.
 */
public class ViewHost {
}
