package com.kwai.framework.cache;

/** The framework's cache service (IOC singleton 1596841652) as the offline-bundle cleaner asks it: whether it is busy now. */
public interface FrameworkCache {
    boolean isBusy();
}
