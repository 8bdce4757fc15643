/*
 * The first group of defaults forwards to the ExpConfigImpl static method of the same name, with
 * this as the config, so an implementation changes a query only by overriding it. The later
 * queries keep their defaults inline: false, an empty map, or the default passed in. Some queries
 * follow others, as isHitLogEnabled follows isLogEnabled and getPreRequestRatio follows getRatio,
 * so overriding the base query changes both. The context argument is only passed along, and no
 * default shown here calls it.
 */
package kds.network;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * The network optimizer's experiment switches and config maps. Each query has a default (see
 * ExpConfigImpl) that a business's config overrides; a context, when given, is told of switch
 * changes.
 */
public interface ExpConfig {

    /** Told when an observed switch changes. */
    interface ExpConfigContext {
        void onConfigChanged(String key, Object value);
    }

    default boolean isEnabled() {
        return ExpConfigImpl.isEnabled(this);
    }

    /**
     * Returns defaultValue unchanged; key and type matter only to an override.
     */
    default Object getValue(String key, Type type, Object defaultValue) {
        return ExpConfigImpl.getValue(this, key, type, defaultValue);
    }

    /**
     * By default this is an empty immutable map, so callers must not add to the result.
     */
    default Map getValues() {
        return ExpConfigImpl.getValues(this);
    }

    default boolean isCacheEnabled() {
        return ExpConfigImpl.isCacheEnabled(this);
    }

    default boolean isRetryEnabled() {
        return ExpConfigImpl.isRetryEnabled(this);
    }

    default double getRatio() {
        return ExpConfigImpl.getRatio(this);
    }

    /**
     * The map defaults hand back the caller's own defaultValue object rather than a copy, so a
     * null default yields null.
     */
    default Map getHeaderMap(ExpConfigContext expConfigContext, Type type, Map defaultValue) {
        return ExpConfigImpl.getHeaderMap(this, expConfigContext, type, defaultValue);
    }

    default boolean isPreRequestEnabled() {
        return ExpConfigImpl.isPreRequestEnabled(this);
    }

    default Map getParamMap(ExpConfigContext expConfigContext, Type type, Map defaultValue) {
        return ExpConfigImpl.getParamMap(this, expConfigContext, type, defaultValue);
    }

    /**
     * Unlike the other map queries, this one takes no default and falls back to an empty map.
     */
    default Map getContextMap(ExpConfigContext expConfigContext) {
        return ExpConfigImpl.getContextMap(this, expConfigContext);
    }

    default boolean isLogEnabled() {
        return ExpConfigImpl.isLogEnabled(this);
    }

    default JsonElement getJsonValue(ExpConfigContext expConfigContext, Type type, JsonElement defaultValue) {
        return ExpConfigImpl.getJsonValue(this, expConfigContext, type, defaultValue);
    }

    default Map getExtraMap(ExpConfigContext expConfigContext, Type type, Map defaultValue) {
        return ExpConfigImpl.getExtraMap(this, expConfigContext, type, defaultValue);
    }

    default boolean isReportEnabled() {
        return ExpConfigImpl.isReportEnabled(this);
    }

    default boolean isDebugEnabled() {
        return ExpConfigImpl.isDebugEnabled(this);
    }

    /** Whether each pre-request hit is logged; follows the log switch. */
    default boolean isHitLogEnabled() {
        return isLogEnabled();
    }

    /**
     * Ready by default, so an implementation without a loading step needs no override.
     */
    default boolean isConfigReady() {
        return true;
    }

    /**
     * These switches default to off here directly, not through ExpConfigImpl.
     */
    default boolean isKdsPreRequestEnabled() {
        return false;
    }

    default boolean isKdsPreCreateViewEnabled() {
        return false;
    }

    default boolean isKrnPreRequestEnabled() {
        return false;
    }

    default boolean isKdsPreRenderEnabled() {
        return false;
    }

    default double getPreRequestRatio() {
        // Follows getRatio, so it is 0.0 by default, and an override of either method changes it.
        return getRatio();
    }

    default boolean isKdsPreConnectEnabled() {
        return false;
    }

    default boolean isPreRequestAllowed() {
        return false;
    }

    /** Bundle id to the pre-requests configured for its pages. */
    default Map<String, ArrayList<Map<String, Object>>> getPreRequestBusinessMap() {
        // The default is an immutable empty map. KdsNetworkOptimizer's config loader only reads it
        // and copies each entry whose key and value are non-null into its own map.
        return java.util.Collections.emptyMap();
    }

    default Map<String, Map<String, Object>> getKrnOptimizeConfig(ExpConfigContext expConfigContext) {
        return java.util.Collections.emptyMap();
    }

    default Map<String, String> getPrerequestConfigMap(ExpConfigContext expConfigContext, Type stringMapType, Map<String, String> defaultMap) {
        return defaultMap;
    }

    default Map<String, ArrayList<String>> getPreconnectConfigMap(ExpConfigContext expConfigContext, Type arrayListType, Map<String, ArrayList<String>> defaultMap) {
        return defaultMap;
    }

    default Map<String, ArrayList<String>> getKlinkProxyResponseCheckKeys(ExpConfigContext expConfigContext, Type arrayListType, Map<String, ArrayList<String>> defaultValues) {
        return defaultValues;
    }

    default JsonElement getKlinkProxyConfig(ExpConfigContext expConfigContext, Type mapType, JsonElement jsonElement) {
        return jsonElement;
    }

    default <T> T getConfigValue(String key, Type type, T defaultValue) {
        // Whatever key and type are given, the caller's defaultValue comes back, so the result has
        // the type the caller passed.
        return defaultValue;
    }
}
