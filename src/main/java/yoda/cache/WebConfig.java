package yoda.cache;

/** The web container's per-page request config; pages without their own entry use the default. */
public final class WebConfig {

    /** Requests go through the network proxy only where an entry turns it on. */
    public static final ConfigEntry defaultConfig = new ConfigEntry();

    public static final WebConfig INSTANCE = new WebConfig();

    private WebConfig() {
    }

    /** No per-page config is read in this program, so every page gets the default entry. */
    public ConfigEntry getConfigEntry(String url) {
        return defaultConfig;
    }

    /** When the config was read (ms), and when its stable part was: 0, none is read. */
    public long getInitTime() {
        return 0;
    }

    public long getStableInitTime() {
        return 0;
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
