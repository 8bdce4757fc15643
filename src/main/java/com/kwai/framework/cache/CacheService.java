package com.kwai.framework.cache;

/**
 * The framework cache service (IOC 1596841652): whether the app's cache is turned off.
 */
public interface CacheService {
    boolean isDisabled();
}
