/*
 * Finds the RankStartupParams for a page's AB config store key and caches them per key in
 * RankParamsCache.paramsMap. On a cache miss it reads a JSON string from RankParamsCache.prefs and
 * parses it with Gson. A missing or empty string falls back to default params, and so do a parse
 * failure and a null parse result. Whatever is chosen is stored, so later calls for the same key
 * skip the prefs.
 */
package rank;

import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.gson.GsonRegistry;
import monitor.DebugLogger;
import kotlin.jvm.internal.Intrinsics;

public final class RankStartupParamsLoader {

    @NotNull
    public static RankStartupParams getRankStartupParams(RankPageHost host) {
        RankParamsCache rankParamsCache = RankParamsCache.INSTANCE;
        String rankABConfigStoreKey = host.getBizPage().getRankABConfigStoreKey();
        Objects.requireNonNull(rankParamsCache);
        // A PatchProxy result other than the PatchProxyResult.class sentinel is returned as is,
        // skipping both the cache and the prefs.
        Object applyOneRefs = PatchProxy.applyOneRefs(rankABConfigStoreKey, rankParamsCache, RankParamsCache.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (RankStartupParams) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(rankABConfigStoreKey, "bizId");
        Map<String, RankStartupParams> paramsMap = RankParamsCache.paramsMap;
        RankStartupParams rankStartupParams = paramsMap.get(rankABConfigStoreKey);
        // Only a missing key reads the prefs, so a later change to the stored pref is not picked
        // up by this method once the key is cached.
        if (rankStartupParams == null) {
            Objects.requireNonNull(rankParamsCache);
            Object applyOneRefs2 = PatchProxy.applyOneRefs(rankABConfigStoreKey, rankParamsCache, RankParamsCache.class, "3");
            if (applyOneRefs2 != PatchProxyResult.class) {
                rankStartupParams = (RankStartupParams) applyOneRefs2;
            } else {
                try {
                    String string = RankParamsCache.prefs.getString(rankABConfigStoreKey, null);
                    DebugLogger.INSTANCE.log("getRankStartupParamsFromPref: " + string);
                    if (TextUtils.isEmpty(string)) {
                        // Default params used when no JSON is stored; the catch below builds the
                        // same default as its fallback.
                        rankStartupParams = new RankStartupParams(null, false, false, false, 0.0f, 0.0f, 0, 0, 0, false, 0, 0L, null, 0,
                                null, 32767, null);
                    } else {
                        rankStartupParams = GsonRegistry.kwaiGson.fromJson(string, RankStartupParams.class);
                    }
                    // The JSON literal null parses to null; this check then throws, and the catch
                    // below puts the default in its place.
                    Intrinsics.checkNotNull(rankStartupParams);
                } catch (Exception e) {
                    DebugLogger debugLogger = DebugLogger.INSTANCE;
                    debugLogger.log("getRankStartupParamsFromPref err: " + e.getMessage());
                    rankStartupParams = new RankStartupParams(null, false, false, false, 0.0f, 0.0f, 0, 0, 0, false, 0, 0L, null, 0,
                            null, 32767, null);
                }
            }
            // The chosen value is cached whether it came from the prefs, from a default or from
            // the PatchProxy call above.
            paramsMap.put(rankABConfigStoreKey, rankStartupParams);
        }
        return rankStartupParams;
    }
}
