package com.kwai.framework.cache;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1596841652; nothing in the program calls a member
 * of it.
 */
public class CacheHelper {
}
