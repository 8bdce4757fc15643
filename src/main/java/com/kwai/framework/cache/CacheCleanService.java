package com.kwai.framework.cache;

/** The framework cache service (IOC 1596841652) as the storage cleaner asks it: whether a clean leaves the core data. */
public interface CacheCleanService {
    boolean isPartialClean();
}
