package yoda.cache;

/** The web container's per-page request config; pages without their own entry use the default. */
public final class WebConfig {

    /** Requests go through the network proxy only where an entry turns it on. */
    public static final ConfigEntry defaultConfig = new ConfigEntry();

    private WebConfig() {
    }

    /** One page's request switches. */
    public static class ConfigEntry {
        public Boolean enableInterceptNetProxy;
        public Boolean enablePrepareProxy;
        /** Proxied requests go out to scheme://host/path?query rebuilt from the page's URI. */
        public Boolean concatMainUrl;
    }
}
