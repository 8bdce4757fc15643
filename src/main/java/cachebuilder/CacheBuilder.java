package cachebuilder;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createImpl(756090183); nothing in the program calls a member
 * of it.
 */
public class CacheBuilder {
}
