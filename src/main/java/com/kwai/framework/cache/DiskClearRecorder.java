package com.kwai.framework.cache;

/**
 * Records the storage cleaner's runs over the app's cache owners.
 */
public class DiskClearRecorder {

    /** One owner ("biz") of cached files that the storage cleaner reports on. */
    public interface Biz {
    }
}
