package com.kwai.framework.cache;

/**
 * Records a storage clean run. Each business cache that takes part is a Biz, named by name().
 */
public class DiskClearRecorder {

    /** One business cache that a storage clean measures and clears. */
    public interface Biz {
        String name();
    }
}
