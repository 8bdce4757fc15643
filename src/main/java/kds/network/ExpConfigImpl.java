/*
 * Stateless defaults behind ExpConfig's forwarding methods. Each method ignores the config,
 * context, key and type it is given and returns a fixed value: every switch is false, getRatio is
 * 0.0, and each map or value query returns either the caller's default or an empty map.
 */
package kds.network;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

/**
 * The defaults of ExpConfig's queries: every switch off, ratio 0, every value and map the given
 * default (or empty).
 */
public final class ExpConfigImpl {
    /**
     * Private, so the class is used only through its static methods.
     */
    private ExpConfigImpl() {
    }

    public static boolean isEnabled(ExpConfig config) {
        return false;
    }

    public static Object getValue(ExpConfig config, String key, Type type, Object defaultValue) {
        return defaultValue;
    }

    public static Map getValues(ExpConfig config) {
        // Collections.emptyMap is immutable and shared, so a caller that puts into the result gets
        // an UnsupportedOperationException.
        return Collections.emptyMap();
    }

    public static boolean isCacheEnabled(ExpConfig config) {
        return false;
    }

    public static boolean isRetryEnabled(ExpConfig config) {
        return false;
    }

    /**
     * This value is also the default of ExpConfig.getPreRequestRatio, which reads getRatio.
     */
    public static double getRatio(ExpConfig config) {
        return 0.0d;
    }

    public static Map getHeaderMap(ExpConfig config, ExpConfig.ExpConfigContext context, Type type, Map defaultValue) {
        return defaultValue;
    }

    public static boolean isPreRequestEnabled(ExpConfig config) {
        return false;
    }

    public static Map getParamMap(ExpConfig config, ExpConfig.ExpConfigContext context, Type type, Map defaultValue) {
        return defaultValue;
    }

    public static Map getContextMap(ExpConfig config, ExpConfig.ExpConfigContext context) {
        return Collections.emptyMap();
    }

    public static boolean isLogEnabled(ExpConfig config) {
        return false;
    }

    public static JsonElement getJsonValue(ExpConfig config, ExpConfig.ExpConfigContext context, Type type, JsonElement defaultValue) {
        return defaultValue;
    }

    public static Map getExtraMap(ExpConfig config, ExpConfig.ExpConfigContext context, Type type, Map defaultValue) {
        return defaultValue;
    }

    public static boolean isReportEnabled(ExpConfig config) {
        return false;
    }

    public static boolean isDebugEnabled(ExpConfig config) {
        return false;
    }
}
