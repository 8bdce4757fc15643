package com.kwai.video.cache;

/**
 * Stand-in for the media engine's progress report of one cache task (the native engine is not
 * here): the task's state (-1 unknown, 0 running, 1 finished, 2 cancelled, 3 failed, 4 paused,
 * 5 waiting), its cache key and the bytes it has downloaded.
 */
public class AcCallBackInfo {
    public int taskState = -1;
    public String cacheKey;
    public long progressPosition;
    public long totalBytes;
}
