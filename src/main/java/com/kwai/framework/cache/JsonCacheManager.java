package com.kwai.framework.cache;

/**
 * Values kept as JSON by key (e.g. a list's cached first page), read back as the given class.
 */
public interface JsonCacheManager {
    <T> T get(String key, Class<T> type);
}
