package com.kwai.framework.model.router;

/**
 * The server routes that API clients are built for. Each route has a host; the setting
 * "llmerchant.apiHost" (a system property, e.g. http://127.0.0.1:8080) points every route at
 * another server.
 */
public enum RouteType {
    API("api.example", true),
    HTTPS("api.example", true),
    LBS("lbs.example", false),
    SYVORA_MERCHANT("merchant.example", false),
    SYVORA_APPSUPPORT("merchant.example", false),
    ZT("zt.example", false);

    public static final String HOST_SETTING = "llmerchant.apiHost";

    private final String mHost;
    /** Whether the route's API paths sit under /rest/ (its relative "n/..." paths and "/rest/n/..." name one place). */
    public final boolean mNeedRest;

    RouteType(String host, boolean needRest) {
        mHost = host;
        mNeedRest = needRest;
    }

    /** The route of that name, or null. */
    public static RouteType nameOf(String name) {
        for (RouteType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public String getBaseUrl() {
        String override = System.getProperty(HOST_SETTING);
        if (override != null && !override.isEmpty()) {
            return (override.endsWith("/") ? override : override + "/") + (mNeedRest ? "rest/" : "");
        }
        return "https://" + mHost + (mNeedRest ? "/rest/" : "/");
    }
}
