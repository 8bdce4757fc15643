/*
 * Holds two remotely configured settings, a list of prefetch URL rules and a performance option
 * object, and classifies WebView responses by where they came from. The static initializer reads
 * each key through the Azeroth config reader. It then registers a listener that overwrites the
 * matching static field whenever that key changes. Any exception during setup is only logged and
 * can leave the fields null. getCacheType names the source of a single response, while
 * recordCacheStats tallies responses into per-page counters.
 */
package yoda.cache;

import com.kuaishou.webkit.extension.KsWebViewResponseInfo;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import azeroth.Azeroth;
import config.ConfigListener;
import config.ConfigReader;
import logging.Logger2;
import yoda.sessionreport.ResponseCountInfo;

public final class PerformanceOptManager {
    public static final PerformanceOptManager INSTANCE = new PerformanceOptManager();
    /**
     * Gson type token for a list of PrefetchRuleConfig, needed so the element type survives
     * erasure when the URL config is parsed.
     */
    public static final Type listType = new com.google.gson.reflect.TypeToken<List<? extends PrefetchRuleConfig>>() {
    }.getType();
    /**
     * Empty list given to the reader with the URL key, in the same argument slot where the option
     * config gets a newly built default object.
     */
    public static final List<PrefetchRuleConfig> cachedUrlRules = new ArrayList();
    /**
     * The LRU cache is created on the first getValue call, not when the class loads.
     */
    public static final kotlin.Lazy lruCacheLazy = kotlin.LazyKt.lazy(LruCacheFactory.INSTANCE);
    public static List<PrefetchRuleConfig> urlRules;
    public static PerformanceOptConfig perfConfig;

    // Reads both switch configs once and keeps them updated when they change.
    static {
        try {
            Azeroth azeroth = Azeroth.INSTANCE;
            ConfigReader urlConfigReader = azeroth.getConfigReader();
            List configuredRules;
            // Without a config reader the rules become null, not the empty list.
            if (urlConfigReader != null) {
                configuredRules = (List) ConfigReader.DefaultImpls.getValue(urlConfigReader, null, "yoda_performance_opt_url_config", listType, cachedUrlRules, 1, null);
            } else {
                configuredRules = null;
            }
            urlRules = configuredRules;
            ConfigReader urlListenerReader = azeroth.getConfigReader();
            if (urlListenerReader != null) {
                ConfigReader.DefaultImpls.addListener(urlListenerReader, null, "yoda_performance_opt_url_config", listType, cachedUrlRules, new ConfigListener() {
                    @Override
                    public void onConfigChanged(String key, Object value) {
                        List rules = (List) value;
                        if (!PatchProxy.applyVoidTwoRefs(key, rules, this, getClass(), "1")) {
                            urlRules = rules;
                        }
                    }
                }, 1, null);
            }
            ConfigReader optConfigReader = azeroth.getConfigReader();
            // Same pattern for the option object: a missing reader leaves perfConfig null.
            perfConfig = optConfigReader != null
                    ? (PerformanceOptConfig) ConfigReader.DefaultImpls.getValue(optConfigReader, null, "yoda_performance_opt_config", PerformanceOptConfig.class, new PerformanceOptConfig(), 1, null) : null;
            ConfigReader optListenerReader = azeroth.getConfigReader();
            if (optListenerReader != null) {
                ConfigReader.DefaultImpls.addListener(optListenerReader, null, "yoda_performance_opt_config", PerformanceOptConfig.class, new PerformanceOptConfig(), new ConfigListener() {
                    @Override
                    public void onConfigChanged(String key, Object value) {
                        PerformanceOptConfig config = (PerformanceOptConfig) value;
                        if (!PatchProxy.applyVoidTwoRefs(key, config, this, getClass(), "1")) {
                            perfConfig = config;
                        }
                    }
                }, 1, null);
            }
        } catch (Exception e) {
            // Catching here keeps a config failure from breaking class initialization, which would
            // make every later use of this class throw.
            Logger2.INSTANCE.info("PerformanceOptManager", "init, exception: " + e.getMessage());
        }
    }

    @Nullable
    public final String getCacheType(@NotNull KsWebViewResponseInfo ksWebViewResponseInfo) {
        Object applyOneRefs = PatchProxy.applyOneRefs(ksWebViewResponseInfo, this, PerformanceOptManager.class, "17");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        // Flags are checked in a fixed order and the first true one wins, so a response marked as
        // both memory and disk cache reports cache_memory. With no flag set the result is null.
        if (ksWebViewResponseInfo.isMemoryCache) {
            return "cache_memory";
        }
        if (ksWebViewResponseInfo.isDiskCache) {
            return "cache_disk";
        }
        if (ksWebViewResponseInfo.isOfflineResource) {
            return "cache_hy";
        }
        if (ksWebViewResponseInfo.isFromNoStatePrefetch) {
            return "prefetch_no_state";
        }
        if (ksWebViewResponseInfo.isPrefetchCache) {
            return "prefetch";
        }
        return null;
    }

    /**
     * Unless patched, this always bumps the total, and each flag set on the response bumps its own
     * counter independently. For example, a response flagged as disk cache and prefetch raises
     * cnt, diskCnt and prefetchCnt by one each. Atomic increments let concurrent responses share
     * one counter object.
     */
    public final void recordCacheStats(@NotNull ResponseCountInfo responseInfo, @NotNull KsWebViewResponseInfo ksWebViewResponseInfo) {
        if (!PatchProxy.applyVoidTwoRefs(responseInfo, ksWebViewResponseInfo, this, PerformanceOptManager.class, "18")) {
            responseInfo.cnt.incrementAndGet();
            if (ksWebViewResponseInfo.isDiskCache) {
                responseInfo.diskCnt.incrementAndGet();
            }
            if (ksWebViewResponseInfo.isMemoryCache) {
                responseInfo.memoryCnt.incrementAndGet();
            }
            if (ksWebViewResponseInfo.isPrefetchCache) {
                responseInfo.prefetchCnt.incrementAndGet();
            }
            if (ksWebViewResponseInfo.isFromNoStatePrefetch) {
                responseInfo.prefetchNoStateCnt.incrementAndGet();
            }
            if (ksWebViewResponseInfo.isOfflineResource) {
                responseInfo.hyCnt.incrementAndGet();
            }
        }
    }
}
