package yoda.cache;

/** The web container's per-page request config; pages without their own entry use the default. */
public final class WebConfig {

    /** Requests go through the network proxy only where an entry turns it on. */
    public static final ConfigEntry defaultConfig = new ConfigEntry();

    public static final WebConfig INSTANCE = new WebConfig();

    /** Entries by page host, from the remote config. */
    public final java.util.Map<String, ConfigEntry> entries = new java.util.concurrent.ConcurrentHashMap<>();
    /** When the config was read (ms), and when its stable part was; 0 before. */
    public volatile long initTime;
    public volatile long stableInitTime;

    private WebConfig() {
    }

    /** The entry for the url's host, else the default. */
    public ConfigEntry getConfigEntry(String url) {
        String host = url != null ? android.net.Uri.parse(url).getHost() : null;
        ConfigEntry entry = host != null ? entries.get(host) : null;
        return entry != null ? entry : defaultConfig;
    }

    public long getInitTime() {
        return initTime;
    }

    public long getStableInitTime() {
        return stableInitTime;
    }

    /** One page's request switches. */
    public static class ConfigEntry {
        public Boolean enableInterceptNetProxy;
        public Boolean enablePrepareProxy;
        /** Proxied requests go out to scheme://host/path?query rebuilt from the page's URI. */
        public Boolean concatMainUrl;
        /** The page may be served from the cache. */
        public Boolean enable;
        /** A cached page is loaded as data (loadDataWithBaseURL). */
        public Boolean loadata;
    }
}
