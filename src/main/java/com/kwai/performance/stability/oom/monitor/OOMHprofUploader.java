package com.kwai.performance.stability.oom.monitor;

import java.io.File;

/** Sends a heap dump that the OOM monitor wrote: the original dump or its stripped copy. */
public interface OOMHprofUploader {

    void upload(File file, HprofType type);

    enum HprofType {
        ORIGIN,
        STRIPPED
    }
}
