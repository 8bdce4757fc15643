/*
 * Holds the logger settings that the nested Builder fills in: the Builder creates a single
 * KanasConfig when it is constructed, each setter writes one field on it and returns the Builder
 * for chaining, and build returns that same instance rather than a copy, so a setter called after
 * build still changes the config already handed out. The Builder has no setter for the OAID
 * supplier, so getOaidSupplier always returns the one its constructor installs.
 */
package kanasconfig;

/**
 * Stand-in for the Kanas analytics SDK (not served): the logger's settings, built once at start-up
 * (com.kwai.llmerchant.kanas.KanasInitModule). Usage reports default to once a minute, the first
 * after ten seconds; with no OAID source on this host the OAID is empty.
 */
public class KanasConfig {
    Object params;
    long timeoutMs;
    java.util.List<String> ulogHosts;
    String subBiz;
    float sampleRate;
    ReportInterceptor interceptor;
    java.util.List extraEvents;
    boolean enableLog;
    boolean realtime;
    long flushInterval;
    long statInterval;
    long heartbeatInterval;
    long normalInterval;
    long pageInterval;
    long retryInterval;
    long maxLogAge;
    long cacheTimeout;
    boolean autoTrack;
    boolean disableOnDebug;
    boolean networkDetect;
    boolean encrypt;
    long sessionTimeout;
    Object eventDispatcher;
    Object logDispatcher;
    Object metaDispatcher;
    boolean debugMode;
    boolean enableCache;
    boolean enableStats;
    boolean enableBeacon;
    boolean enableProcess;
    long heartbeatTimeout;
    long pageTimeout;
    boolean strictMode;
    boolean enableMonitor;
    boolean enableUpload;
    int mode;
    KanasSupplier contextSupplier;
    KanasSupplier deviceIdSupplier;
    KanasSupplier oaidSupplier;
    KrnInitCommonParams commonParams;
    KrnInitCommonParams sdkParams;
    ProfileProvider profileProvider;
    KanasSupplier dataSupplier;
    LogListener logListener;
    Boolean imeiEnabled;
    long usageReportInterval;
    long usageFirstReportInterval;

    public Object getParams() {
        return params;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public java.util.List<String> getUlogHosts() {
        return ulogHosts;
    }

    public float getSampleRate() {
        return sampleRate;
    }

    public ReportInterceptor getInterceptor() {
        return interceptor;
    }

    public long getFlushInterval() {
        return flushInterval;
    }

    public long getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public long getNormalInterval() {
        return normalInterval;
    }

    public long getPageInterval() {
        return pageInterval;
    }

    public long getRetryInterval() {
        return retryInterval;
    }

    public long getMaxLogAge() {
        return maxLogAge;
    }

    public long getCacheTimeout() {
        return cacheTimeout;
    }

    public long getSessionTimeout() {
        return sessionTimeout;
    }

    public Object getEventDispatcher() {
        return eventDispatcher;
    }

    public int getMode() {
        return mode;
    }

    public KanasSupplier getDeviceIdSupplier() {
        return deviceIdSupplier;
    }

    public KrnInitCommonParams getCommonParams() {
        return commonParams;
    }

    public long getUsageReportInterval() {
        return usageReportInterval;
    }

    public long getUsageFirstReportInterval() {
        return usageFirstReportInterval;
    }

    public static class Builder {
        private final KanasConfig config = new KanasConfig();

        public Builder() {
            config.usageReportInterval = 60000L;
            config.usageFirstReportInterval = 10000L;
            config.oaidSupplier = () -> "";
        }

        public Builder withParams(Object value) {
            config.params = value;
            return this;
        }

        public Builder setTimeoutMs(long value) {
            config.timeoutMs = value;
            return this;
        }

        public Builder setUlogHosts(java.util.List<String> value) {
            config.ulogHosts = value;
            return this;
        }

        public Builder setSubBiz(String value) {
            config.subBiz = value;
            return this;
        }

        public Builder setSampleRate(float value) {
            config.sampleRate = value;
            return this;
        }

        public Builder setInterceptor(ReportInterceptor value) {
            config.interceptor = value;
            return this;
        }

        public Builder setExtraEvents(java.util.List value) {
            config.extraEvents = value;
            return this;
        }

        public Builder setEnableLog(boolean value) {
            config.enableLog = value;
            return this;
        }

        public Builder setRealtime(boolean value) {
            config.realtime = value;
            return this;
        }

        public Builder setFlushInterval(long value) {
            config.flushInterval = value;
            return this;
        }

        public Builder setStatInterval(long value) {
            config.statInterval = value;
            return this;
        }

        public Builder setHeartbeatInterval(long value) {
            config.heartbeatInterval = value;
            return this;
        }

        public Builder setNormalInterval(long value) {
            config.normalInterval = value;
            return this;
        }

        public Builder setPageInterval(long value) {
            config.pageInterval = value;
            return this;
        }

        public Builder setRetryInterval(long value) {
            config.retryInterval = value;
            return this;
        }

        public Builder setMaxLogAge(long value) {
            config.maxLogAge = value;
            return this;
        }

        public Builder setCacheTimeout(long value) {
            config.cacheTimeout = value;
            return this;
        }

        public Builder setAutoTrack(boolean value) {
            config.autoTrack = value;
            return this;
        }

        public Builder setDisableOnDebug(boolean value) {
            config.disableOnDebug = value;
            return this;
        }

        public Builder setNetworkDetect(boolean value) {
            config.networkDetect = value;
            return this;
        }

        public Builder setEncrypt(boolean value) {
            config.encrypt = value;
            return this;
        }

        public Builder setSessionTimeout(long value) {
            config.sessionTimeout = value;
            return this;
        }

        public Builder setEventDispatcher(Object value) {
            config.eventDispatcher = value;
            return this;
        }

        public Builder setLogDispatcher(Object value) {
            config.logDispatcher = value;
            return this;
        }

        public Builder setMetaDispatcher(Object value) {
            config.metaDispatcher = value;
            return this;
        }

        public Builder setDebugMode(boolean value) {
            config.debugMode = value;
            return this;
        }

        public Builder setEnableCache(boolean value) {
            config.enableCache = value;
            return this;
        }

        public Builder setEnableStats(boolean value) {
            config.enableStats = value;
            return this;
        }

        public Builder setEnableBeacon(boolean value) {
            config.enableBeacon = value;
            return this;
        }

        public Builder setEnableProcess(boolean value) {
            config.enableProcess = value;
            return this;
        }

        public Builder setHeartbeatTimeout(long value) {
            config.heartbeatTimeout = value;
            return this;
        }

        public Builder setPageTimeout(long value) {
            config.pageTimeout = value;
            return this;
        }

        public Builder setStrictMode(boolean value) {
            config.strictMode = value;
            return this;
        }

        public Builder setEnableMonitor(boolean value) {
            config.enableMonitor = value;
            return this;
        }

        public Builder setEnableUpload(boolean value) {
            config.enableUpload = value;
            return this;
        }

        public Builder setMode(int value) {
            config.mode = value;
            return this;
        }

        public Builder setContextSupplier(KanasSupplier value) {
            config.contextSupplier = value;
            return this;
        }

        public Builder setDeviceIdSupplier(KanasSupplier value) {
            config.deviceIdSupplier = value;
            return this;
        }

        public Builder setCommonParams(KrnInitCommonParams value) {
            config.commonParams = value;
            return this;
        }

        public Builder setSdkParams(KrnInitCommonParams value) {
            config.sdkParams = value;
            return this;
        }

        public Builder setProfileProvider(ProfileProvider value) {
            config.profileProvider = value;
            return this;
        }

        public Builder setDataSupplier(KanasSupplier value) {
            config.dataSupplier = value;
            return this;
        }

        public Builder setLogListener(LogListener value) {
            config.logListener = value;
            return this;
        }

        public Builder setImeiEnabled(Boolean value) {
            config.imeiEnabled = value;
            return this;
        }

        public Boolean getImeiEnabled() {
            return config.imeiEnabled;
        }

        public KanasSupplier getDeviceIdSupplier() {
            return config.deviceIdSupplier;
        }

        public KanasSupplier getOaidSupplier() {
            return config.oaidSupplier;
        }

        public KanasConfig build() {
            return config;
        }
    }
}
