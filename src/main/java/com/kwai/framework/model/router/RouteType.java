package com.kwai.framework.model.router;

/**
 * The server routes that API clients are built for. Each route has a host; the setting
 * "llmerchant.apiHost" (a system property, e.g. http://127.0.0.1:8080) points every route at
 * another server.
 */
public enum RouteType {
    API("api.example"),
    HTTPS("api.example"),
    LBS("lbs.example"),
    SYVORA_MERCHANT("merchant.example"),
    SYVORA_APPSUPPORT("merchant.example"),
    ZT("zt.example");

    public static final String HOST_SETTING = "llmerchant.apiHost";

    private final String mHost;

    RouteType(String host) {
        mHost = host;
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
            return override.endsWith("/") ? override : override + "/";
        }
        return "https://" + mHost + "/";
    }
}
