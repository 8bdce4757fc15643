/*
 * Answers URL and bridge security checks from remote switch values read through Azeroth's config
 * reader. A static initializer loads five values into static fields and registers listeners that
 * replace four of them when the config changes, while the bridge and local-storage lists are
 * fetched fresh on each call. isSSLErrorRefuse delegates to isUrlInList, which accepts a host
 * equal to a map key or a subdomain of it, then tests the path by "*", exact match or prefix.
 * Every public method first lets PatchProxy supply its result, and caught exceptions are logged
 * and turned into false or null.
 */
package app.security;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.text.StringsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cookie.PageLoadRecord;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import kotlin.collections.CollectionsKt;

import azeroth.Azeroth;

import config.ConfigListener;
import config.ConfigReader;

public final class SecurityCheckManager {
    public static final SecurityCheckManager INSTANCE = new SecurityCheckManager();
    /**
     * Gson TypeToken subclasses capture the full generic type so the reader can build maps of
     * string lists rather than raw maps.
     */
    public static final Type stringListMapType =
            new com.google.gson.reflect.TypeToken<Map<String, ? extends List<? extends String>>>() {
            }.getType();
    @org.jetbrains.annotations.NotNull
    public static final Map<String, List<String>> emptyListMap = new LinkedHashMap();
    public static final Type objectMapType = new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
    }.getType();
    /**
     * Shape of yoda_bridge_black_list: outer key to inner key to UrlRuleConfig, used by
     * getBridgeBlacklist.
     */
    public static final Type bridgeBlackListType =
            new com.google.gson.reflect.TypeToken<Map<String, ? extends Map<String, ? extends UrlRuleConfig>>>() {
            }.getType();
    /**
     * Current switch values read by the checks; they stay null if no config reader exists at class
     * load or an exception stops the static block before they are set.
     */
    public static Map<String, ? extends List<String>> urlBlackList;
    /**
     * Read once in the static block; no listener is registered for it there.
     */
    public static Map<String, ? extends List<String>> highRiskBridgeList;
    public static Map<String, ? extends List<String>> bridgeBcKdsOnlyList;
    public static HttpSwitchConfig httpSwitchConfig;
    public static SslErrorConfig sslErrorConfig;

    // Reads the initial switch values and keeps them updated on config changes
    static {
        // One try covers all reads and registrations, so an exception in any step skips every
        // later step and leaves those fields at whatever they held, null if not yet set.
        try {
            Azeroth azeroth = Azeroth.INSTANCE;
            ConfigReader reader = azeroth.getConfigReader();
            // The reader is fetched again before each read; a null reader leaves the field null,
            // which isSSLErrorRefuse treats as disabled.
            urlBlackList = reader != null
                    ? (Map<String, ? extends List<String>>) reader.getValue(null, "yoda_switch_url_black_list", stringListMapType, emptyListMap)
                    : null;
            reader = azeroth.getConfigReader();
            highRiskBridgeList = reader != null
                    ? (Map<String, ? extends List<String>>) reader.getValue(null, "yoda_high_risk_bridge_list", stringListMapType, emptyListMap)
                    : null;
            reader = azeroth.getConfigReader();
            bridgeBcKdsOnlyList = reader != null
                    ? (Map<String, ? extends List<String>>) reader.getValue(null, "yoda_bridge_BC_KDS_used_only", stringListMapType, emptyListMap)
                    : null;
            reader = azeroth.getConfigReader();
            httpSwitchConfig = reader != null
                    ? reader.getValue(null, "yoda_switch_http_disable", HttpSwitchConfig.class, new HttpSwitchConfig())
                    : null;
            reader = azeroth.getConfigReader();
            sslErrorConfig = reader != null
                    ? reader.getValue(null, "yoda_ssl_error_accept_black_list", SslErrorConfig.class, new SslErrorConfig())
                    : null;

            ConfigListener urlBlackListListener = new ConfigListener() {
                @Override
                public void onConfigChanged(String key, Object value) {
                    Map newUrlBlackList = (Map) value;
                    // applyVoidTwoRefs returns true when a patch handled the call; only otherwise
                    // is the new map stored for later checks.
                    if (!PatchProxy.applyVoidTwoRefs(key, newUrlBlackList, this, getClass(), "1")) {
                        urlBlackList = newUrlBlackList;
                    }
                }
            };
            reader = azeroth.getConfigReader();
            if (reader != null) {
                // Registers with the same key, type and default as the initial read so updates
                // arrive in the same shape.
                reader.addListener(null, "yoda_switch_url_black_list", stringListMapType,
                        emptyListMap, urlBlackListListener);
            }
            ConfigListener bcKdsOnlyListener = new ConfigListener() {
                @Override
                public void onConfigChanged(String key, Object value) {
                    Map newBcKdsOnlyList = (Map) value;
                    if (!PatchProxy.applyVoidTwoRefs(key, newBcKdsOnlyList, this, getClass(), "1")) {
                        bridgeBcKdsOnlyList = newBcKdsOnlyList;
                    }
                }
            };
            reader = azeroth.getConfigReader();
            if (reader != null) {
                reader.addListener(null, "yoda_bridge_BC_KDS_used_only", stringListMapType,
                        emptyListMap, bcKdsOnlyListener);
            }
            ConfigListener httpSwitchListener = new ConfigListener() {
                @Override
                public void onConfigChanged(String key, Object value) {
                    // The cast relies on this listener being registered with
                    // HttpSwitchConfig.class below.
                    HttpSwitchConfig config = (HttpSwitchConfig) value;
                    if (!PatchProxy.applyVoidTwoRefs(key, config, this, getClass(), "1")) {
                        httpSwitchConfig = config;
                    }
                }
            };
            reader = azeroth.getConfigReader();
            if (reader != null) {
                reader.addListener(null, "yoda_switch_http_disable", HttpSwitchConfig.class,
                        new HttpSwitchConfig(), httpSwitchListener);
            }
            ConfigListener sslErrorListener = new ConfigListener() {
                @Override
                public void onConfigChanged(String key, Object value) {
                    SslErrorConfig config = (SslErrorConfig) value;
                    if (!PatchProxy.applyVoidTwoRefs(key, config, this, getClass(), "1")) {
                        // Replacing the whole object lets isSSLErrorRefuse see the new enable flag
                        // and black list together on its next call.
                        sslErrorConfig = config;
                    }
                }
            };
            reader = azeroth.getConfigReader();
            if (reader != null) {
                reader.addListener(null, "yoda_ssl_error_accept_black_list",
                        SslErrorConfig.class, new SslErrorConfig(), sslErrorListener);
            }
        } catch (Exception e) {
            Logger.log("SecurityCheckManager", "SecurityCheckManager init, exception: " + e.getMessage());
        }
    }

    /**
     * Reads yoda_bridge_black_list on each call with an empty LinkedHashMap as the default;
     * returns null when there is no reader or the read throws.
     */
    @Nullable
    public final Map<String, Map<String, UrlRuleConfig>> getBridgeBlacklist() {
        Object apply =
                PatchProxy.apply(this, SecurityCheckManager.class, "6");
        if (apply != PatchProxyResult.class) {
            return (Map<String, Map<String, UrlRuleConfig>>) apply;
        }
        Map<String, Map<String, UrlRuleConfig>> bridgeBlackList;
        try {
            ConfigReader reader = Azeroth.INSTANCE.getConfigReader();
            if (reader != null) {
                Type type = bridgeBlackListType;
                bridgeBlackList = (Map<String, Map<String, UrlRuleConfig>>) reader.getValue(null, "yoda_bridge_black_list", type, new LinkedHashMap());
            } else {
                bridgeBlackList = null;
            }
            return bridgeBlackList;
        } catch (Exception e) {
            Logger.log("SecurityCheckManager", "getBridgeBlacklist, exception: " + e.getMessage());
            return null;
        }
    }

    public final boolean isIPAddress(@Nullable String url) {
        Object apply =
                PatchProxy.applyOneRefs(url, this, SecurityCheckManager.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        try {
            String host = null;
            try {
                // Parse failures are logged here and leave host null, so they end as false instead
                // of reaching the outer catch.
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    host = uri.getHost();
                }
            } catch (Exception e) {
                Logger.log("SecurityCheckManager", "isIPAddress, parse url, exception: " + e.getMessage());
            }
            if (host != null) {
                return Patterns.IP_ADDRESS.matcher(host).matches();
            }
            return false;
        } catch (Exception e) {
            Logger.log("SecurityCheckManager", "isIPAddress, exception: " + e.getMessage());
            return false;
        }
    }

    /**
     * Reads yoda_bridge_getLocalStorage_black_list on every call. storageKey selects the map entry and
     * storageName is tested against that entry's list. A null storageKey, a missing entry, no reader or any
     * exception gives false.
     */
    public final boolean isInLocalStorageBridgeBlackList(@Nullable String storageKey, @Nullable String storageName) {
        Object apply =
                PatchProxy.applyTwoRefs(storageKey, storageName, this,
                        SecurityCheckManager.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        boolean blacklisted = false;
        try {
            ConfigReader reader = Azeroth.INSTANCE.getConfigReader();
            if (reader != null) {
                Type type = stringListMapType;
                Map<String, List<String>> blackListMap = reader.getValue(null, "yoda_bridge_getLocalStorage_black_list", type, emptyListMap);
                if (blackListMap != null && storageKey != null) {
                    List blockedStorageNames = blackListMap.get(storageKey);
                    // CollectionsKt.contains compares with equals, so a null storageName matches
                    // only a null element in the list.
                    blacklisted = blockedStorageNames != null ? CollectionsKt.contains(blockedStorageNames, storageName) : false;
                }
            }
            return blacklisted;
        } catch (Exception e) {
            Logger.log("SecurityCheckManager", "isInLocalStorageBridgeBlackList, exception: " + e.getMessage());
            return false;
        }
    }

    /**
     * Checks the host against PageLoadRecord's domain list and then its optional extra domain
     * list; a match is the exact host or a host ending in "." plus the domain, compared
     * case-sensitively.
     */
    public final boolean isInDomainList(@Nullable String hostName) {
        Object apply =
                PatchProxy.applyOneRefs(hostName, this, SecurityCheckManager.class, "13");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (hostName == null || hostName.length() == 0) {
            return false;
        }
        for (String domain : PageLoadRecord.instance.getDomainList()) {
            // The leading dot keeps lookalikes out: with domain "example.com", "m.example.com"
            // matches but "badexample.com" does not.
            if (TextUtils.equals(hostName, domain) || StringsKt.endsWith(hostName, '.' + domain, false)) {
                return true;
            }
        }
        // The extra list may be null, in which case only the main list counts.
        Iterable<String> extraDomains = PageLoadRecord.instance.getExtraDomainList();
        if (extraDomains != null) {
            for (String extraDomain : extraDomains) {
                if (TextUtils.equals(hostName, extraDomain) || StringsKt.endsWith(hostName, '.' + extraDomain, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when sslErrorConfig.enable is Boolean.TRUE and the URL's host and path
     * match its blackUrlList through isUrlInList; a null or false flag, a parse failure or a null
     * URI gives false.
     */
    public final boolean isSSLErrorRefuse(@Nullable String url) {
        Object apply =
                PatchProxy.applyOneRefs(url, this, SecurityCheckManager.class, "12");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        SslErrorConfig config = sslErrorConfig;
        if (!Intrinsics.areEqual(config != null ? config.enable : null, Boolean.TRUE)) {
            return false;
        }
        Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            Logger.log("SecurityCheckManager", "isSSLErrorRefuse, parse exception: " + e.getMessage());
            uri = null;
        }
        if (uri != null) {
            SslErrorConfig current = sslErrorConfig;
            if (isUrlInList(current != null ? current.blackUrlList : null, uri)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isHostPathInList(@Nullable Map<String, ? extends List<String>> hostPathMap, @NotNull Uri uri) {
        Object apply =
                PatchProxy.applyTwoRefs(hostPathMap, uri, this, SecurityCheckManager.class, "7");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        String path = uri.getPath();
        if (path == null || path.length() == 0) {
            path = "/";
        } else {
            path = uri.getPath();
        }
        String host = uri.getHost();
        boolean matched = false;
        if (host != null) {
            List listedPaths = null;
            if (hostPathMap != null) {
                listedPaths = hostPathMap.get(host);
            }
            if (listedPaths != null) {
                if (listedPaths.contains("*") || CollectionsKt.contains(listedPaths, path)) {
                    matched = true;
                }
                // Once the host has a list, that result is returned directly; a host absent from
                // the map or a null map gives false.
                return matched;
            }
        }
        return false;
    }

    /**
     * Matches when some key equals the host or is a dot-suffix of it and that key's list contains
     * "*", the exact path, or a non-empty prefix of the path; an empty or null map, or a URI
     * without a host, gives false.
     */
    public final boolean isUrlInList(@Nullable Map<String, ? extends List<String>> hostPathMap, @NotNull Uri uri) {
        Object apply =
                PatchProxy.applyTwoRefs(hostPathMap, uri, this, SecurityCheckManager.class, "8");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (hostPathMap == null || hostPathMap.isEmpty()) {
            return false;
        }
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || host.length() == 0) {
            return false;
        }
        // Second patch point, reached only after the map and host are valid, can replace the
        // matching loop below with its own result.
        Object applyMatch =
                PatchProxy.applyThreeRefs(hostPathMap, host, path, this, SecurityCheckManager.class, "9");
        if (applyMatch != PatchProxyResult.class) {
            return ((Boolean) applyMatch).booleanValue();
        }
        for (Map.Entry<String, ? extends List<String>> entry : hostPathMap.entrySet()) {
            // Host must equal the configured key or be one of its subdomains
            if (!TextUtils.equals(entry.getKey(), host)
                    && (!StringsKt.endsWith(host, entry.getKey(), false)
                    || !StringsKt.endsWith(host, '.' + entry.getKey(), false))) {
                continue;
            }
            List<String> paths = entry.getValue();
            // Checked before the prefix pass so exact and wildcard entries return without building
            // the filtered list.
            if (paths.contains("*") || CollectionsKt.contains(paths, path)) {
                return true;
            }
            // Non-empty entries also match as path prefixes
            ArrayList<String> prefixes = new ArrayList<>();
            // Empty strings are skipped because every path starts with one, which would make any
            // such entry match.
            for (String item : paths) {
                if (item.length() > 0) {
                    prefixes.add(item);
                }
            }
            for (String prefix : prefixes) {
                // startsWith has no slash boundary: entry "/api" matches path "/api/v1" and also
                // "/apix"; a null path never matches by prefix.
                if (path != null && StringsKt.startsWith(path, prefix, false)) {
                    return true;
                }
            }
        }
        // Reached only after every host key has failed; a key that matches the host but not the
        // path does not stop the search.
        return false;
    }
}
