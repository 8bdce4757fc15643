package config;

/** The engine settings one preload task is given (BasePreloadTaskFactory.createTask). */
public class PreloadSettings {
    public long preloadBytes;
    public int preloadMode;
    /** 2: preload by watch time, 3: by watch time with a byte cap; otherwise by bytes. */
    public int preloadScene;
    public int maxSpeedKbps = -1;
    public int connectTimeoutMs;
    public int onlyPreloadUnderSpeedKbps = -1;
    public boolean p2spEnabled;
    public int p2spInitTimeoutMs;
    public int p2spSwitchToCdnMs;
    public String p2spVersion;
    public String p2spPolicy;
    public String p2spParams;
    public int p2spEnableSpeedLow = -1;
    public int p2spEnableSpeedHigh = -1;
    public String expTag;
    public int priority;
    public boolean useLowScopeSize;
}
