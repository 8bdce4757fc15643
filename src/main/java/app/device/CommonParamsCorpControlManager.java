/*
 * Keeps a process-wide table that maps each request path to the query and body names listed for it
 * (PageMetrics), loaded once from a JSON string in preferences. loadConfig reads the string stored
 * under "networkCommonParamCropConfig" and holds the lock on its receiver. If the manager is not
 * yet active and the string is non-empty, it sets the enabled flag, parses the string with
 * parseConfigs and copies the result into cropConfigs. isActive is true only when the flag is set
 * and the table holds at least one entry. Parse failures go to reportParseError or an analytics
 * event. Every method here first returns any result PatchProxy supplies instead of running its
 * body.
 */
package app.device;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

import app.feed.log.AnalyticsReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util3.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Lazy;

import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

import app.gson.GsonRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.params.ParamPrefsHelper;

@SourceDebugExtension("SMAP\nCommonParamsCorpControlManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonParamsCorpControlManager.kt\ncom/kwai/framework/network/access/params/CommonParamsCorpControlManager\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,219:1\n1557#2:220\n1628#2,3:221\n1557#2:224\n1628#2,3:225\n*S KotlinDebug\n*F\n+ 1 CommonParamsCorpControlManager.kt\ncom/kwai/framework/network/access/params/CommonParamsCorpControlManager\n*L\n170#1:220\n170#1:221,3\n176#1:224\n176#1:225,3\n*E\n")
public final class CommonParamsCorpControlManager {

    /**
     * Shared instance created in the static block; loadConfig reads and writes state through it.
     */
    @NotNull
    public final static CommonParamsCorpControlManager INSTANCE;
    public static final String LOG = "CommonParamsCorpControlManager";

    /**
     * Path-to-rules table in insertion order, filled only by loadConfig, which clears it and
     * copies into it rather than replacing the object.
     */
    @NotNull
    public static final Map<String, PageMetrics> cropConfigs;

    /**
     * Holds the AtomicBoolean from EnabledFlagProvider, built on the first getEnabledFlag call and
     * starting false; nothing in this class clears it.
     */
    @NotNull
    public final static Lazy enabledFlagLazy;

    /**
     * Needs both the flag and a non-empty table, so a set flag with an empty table still counts as
     * inactive.
     */
    public final boolean isActive() {
        Object apply = PatchProxy.apply(this, CommonParamsCorpControlManager.class, "8");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return getEnabledFlag().get() && (!cropConfigs.isEmpty());
    }

    public final AtomicBoolean getEnabledFlag() {
        Object apply = PatchProxy.apply(this, CommonParamsCorpControlManager.class, "1");
        if (apply != PatchProxyResult.class) {
            return (AtomicBoolean) apply;
        }
        return (AtomicBoolean) enabledFlagLazy.getValue();
    }

    public final void loadConfig() {
        if (PatchProxy.applyVoid(this, CommonParamsCorpControlManager.class, "2")) {
            return;
        }
        ParamPrefsHelper reader = ParamPrefsHelper.INSTANCE;
        Objects.requireNonNull(reader);
        Object apply = PatchProxy.apply(reader, ParamPrefsHelper.class, "11");
        // Null when the preference key is missing, which the empty check below treats the same as
        // "".
        String config = apply != PatchProxyResult.class ? (String) apply
                : reader.getPreferences().getString("networkCommonParamCropConfig", null);
        // Makes the active check, the parse and the table swap one step, so two concurrent loads
        // cannot both fill the table.
        synchronized (this) {
            CommonParamsCorpControlManager instance = INSTANCE;
            // Once a non-empty table is in place, later calls return without rereading the
            // preference.
            if (!instance.isActive()) {
                boolean empty = true;
                if (config != null) {
                    if (config.length() != 0) {
                        empty = false;
                    }
                }
                if (!empty) {
                    // The flag is set before parsing. If the parse then yields null or no entries,
                    // the table stays empty and isActive stays false, so the next loadConfig
                    // parses again.
                    instance.getEnabledFlag().compareAndSet(false, true);
                    Map<String, PageMetrics> parsedConfigs = instance.parseConfigs(config);
                    if (parsedConfigs == null || parsedConfigs.isEmpty()) {
                        empty = true;
                    }
                    if (!empty) {
                        KLogger.d(LOG, "读取到有效的<裁剪>公参管控配置:" + config);
                        Objects.requireNonNull(instance);
                        // Unless PatchProxy takes over, the parsed entries replace the old table
                        // contents.
                        if (!PatchProxy.applyVoidOneRefs(parsedConfigs, instance, CommonParamsCorpControlManager.class, "5") && parsedConfigs != null) {
                            Map<String, PageMetrics> map = cropConfigs;
                            map.clear();
                            map.putAll(parsedConfigs);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
    }

    /**
     * Returns null for null, empty or failing JSON or a null root. Otherwise it returns one
     * PageMetrics per key, in the order root.keySet() gives them. For example, {"/a":{"query":["x"]}}
     * gives "/a" with query ["x"] and body null.
     */
    public final Map<String, PageMetrics> parseConfigs(String json) {
        Object applyOneRefs = PatchProxy.applyOneRefs(json, this, CommonParamsCorpControlManager.class, "6");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Map) applyOneRefs;
        }
        if (json == null || json.length() == 0) {
            return null;
        }
        ArrayList query;
        ArrayList body;
        try {
            // Malformed JSON throws here and lands in the outer catch, which drops the whole
            // config.
            JsonObject root = GsonRegistry.kwaiGson.fromJson(json, JsonObject.class);
            if (root == null) {
                return null;
            }
            LinkedHashMap configs = new LinkedHashMap();
            for (String path : root.keySet()) {
                JsonObject item;
                try {
                    // Throws when a path's value is not a JSON object, for example {"/a":1}; that
                    // path is reported and left out of the result.
                    item = root.getAsJsonObject(path);
                } catch (Exception e) {
                    reportParseError(path, e);
                    continue;
                }
                // A broken entry only drops its own list; it is reported and parsing goes on
                try {
                    // A missing "query" key gives a null list. A non-array value, or any element
                    // that getAsString rejects such as a nested object, throws, and then the whole
                    // list becomes null.
                    Iterable queryArray = item != null ? item.getAsJsonArray("query") : null;
                    if (queryArray != null) {
                        Iterable iterable = queryArray;
                        // Sizes the list from the array's element count, or 10 when the count is
                        // unknown.
                        query = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            JsonElement element = (JsonElement) iterator.next();
                            query.add(element != null ? element.getAsString() : null);
                        }
                    } else {
                        query = null;
                    }
                } catch (Exception e) {
                    reportParseError(path, e);
                    query = null;
                }
                try {
                    // Same rules as the query list, applied separately, so a bad "body" does not
                    // affect the query list already built.
                    Iterable bodyArray = item != null ? item.getAsJsonArray("body") : null;
                    if (bodyArray != null) {
                        Iterable<JsonElement> iterable = bodyArray;
                        ArrayList bodyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            JsonElement element = (JsonElement) iterator.next();
                            bodyList.add(element != null ? element.getAsString() : null);
                        }
                        body = bodyList;
                    } else {
                        body = null;
                    }
                } catch (Exception e) {
                    reportParseError(path, e);
                    body = null;
                }
                // Each path that is an object is added even when both lists are null; for example,
                // {"/a":{}} gives "/a" with null query and null body.
                configs.put(path, new PageMetrics(query, body));
            }
            return configs;
        } catch (Exception e) {
            JsonObjectBuilder builder = JsonObjectBuilder.create();
            builder.putString("errorMsg", e.getMessage());
            AnalyticsReporter.reportEvent("KSN_COMMON_PARAMS_CONFIG_ERROR", builder.toJson(), 0);
            KLogger.d(LOG, "switchConfig to CommonParamCropConfig all error!" + e.getMessage());
            return null;
        }
    }

    /**
     * Sends one analytics event with the failing path and the exception message, then writes a
     * debug log line; it does not stop the caller's loop.
     */
    public final void reportParseError(String path, Exception exc) {
        if (PatchProxy.applyVoidTwoRefs(path, exc, this, CommonParamsCorpControlManager.class, "7")) {
            return;
        }
        JsonObjectBuilder builder = JsonObjectBuilder.create();
        builder.putString("path", path);
        builder.putString("errorMsg", exc.getMessage());
        AnalyticsReporter.reportEvent("KSN_COMMON_PARAMS_CONFIG_ERROR", builder.toJson(), 0);
        KLogger.d(LOG, "switchConfig to CommonParamCropConfig item error!" + exc.getMessage());
    }

    static {
        CommonParamsCorpControlManager commonParamsCorpControlManager = new CommonParamsCorpControlManager();
        INSTANCE = commonParamsCorpControlManager;
        cropConfigs = new LinkedHashMap();
        // Only wraps the provider here; the AtomicBoolean itself is built on the first
        // getEnabledFlag call.
        enabledFlagLazy = LazyKt.lazy(EnabledFlagProvider.INSTANCE);
    }
}
