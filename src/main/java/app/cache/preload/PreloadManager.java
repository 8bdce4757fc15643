package app.cache.preload;

import com.google.gson.Gson;
import com.kwai.performance.fluency.dynamic.disk.preload.model.KwaiDDCDownloadBizMessage;
import com.kwai.performance.fluency.dynamic.disk.preload.model.KwaiDDCDownloadPriority;
import com.velbeno.utility.KLogger;

import kotlin.Pair;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.path.PathUtils;
import app.preload.BizControlConfig;
import app.preload.DownloadControlData;
import app.preload.PreloadControlConfig;
import app.preload.PreloadDenyPolicyData;
import app.preload.PreloadFtControlConfig;

import java.util.Map;

import switchlistener.SwitchValue;

/**
 * The disk cache's preload policy: decides from the remote preload-control config whether a
 * pre-download may run (and whether a bundle may be cleaned). It starts uninitialised; each
 * config update makes it ready.
 */
public final class PreloadManager {
    public static final PreloadManager INSTANCE = new PreloadManager();

    /** Set once a preload-control config has been applied. */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static PreloadControlConfig sPreloadControlConfig;

    /** Whether rejected pre-downloads are recorded (the config's enableReport). */
    public static boolean sReportEnabled;

    public static final Gson gson = new Gson();

    /** Records of checked pre-downloads, waiting for the next statistics upload. */
    public static final ConcurrentLinkedQueue<DownloadControlData> pendingTasks = new ConcurrentLinkedQueue<>();

    /** The user's people tags that the statistics carry (none until a people list is received). */
    public static volatile List<String> peopleList = Collections.emptyList();

    /** Whether a people-list config has been received. */
    public static volatile boolean peopleListReceived;

    /** The last preload-control switch value that was applied. */
    public static SwitchValue cacheCallback;

    /** The disk-tolerance score that the statistics carry. */
    public static volatile float topNRatio;

    /** The DDC path found for each disk cache path. */
    public static final ConcurrentHashMap<String, String> cachePathMap = new ConcurrentHashMap<>();

    /** Pre-downloads the policy denied. */
    public static final AtomicInteger deniedCounter = new AtomicInteger();

    /** The config's biz control configs by ft, biz type and cache path (buildConfigKey). */
    public static final ConcurrentHashMap<String, BizControlConfig> bizConfigMap = new ConcurrentHashMap<>();

    /** The times (seconds) each policy tag was stamped, by config key (TimestampRecorder). */
    public static final ConcurrentHashMap<String, PreloadDenyPolicyData> policyEntries = new ConcurrentHashMap<>();

    private PreloadManager() {
    }

    /** Applies a new preload-control config. */
    public final void dispatchConfigUpdate(PreloadControlConfig config) {
        sPreloadControlConfig = config;
        sReportEnabled = config.enableReport;
        bizConfigMap.clear();
        if (config.getFtControlConfigs() != null) {
            for (Map.Entry<String, PreloadFtControlConfig> ft : config.getFtControlConfigs().entrySet()) {
                for (Map.Entry<String, BizControlConfig> biz : ft.getValue().bizConfigs.entrySet()) {
                    for (String cachePath : biz.getValue().cachePaths) {
                        bizConfigMap.put(buildConfigKey(ft.getKey(), biz.getKey(), cachePath), biz.getValue());
                    }
                }
            }
        }
        initialized.set(true);
        KLogger.d("KwaiDDCPreloadManager", "[dispatchConfigUpdate] control: " + config.getEnableControl());
    }

    /** The key of one ft's biz config for one cache path: "ft|bizType|path" (paths hold no '|'). */
    public final String buildConfigKey(String ft, String bizType, String cachePath) {
        return ft + "|" + bizType + "|" + cachePath;
    }

    /** A message's policy tag: the cache key of the resource it pre-downloads. */
    public final String buildPolicyTag(KwaiDDCDownloadBizMessage message) {
        return message.getDiskCacheKey();
    }

    public final void setPeopleList(boolean received) {
        peopleListReceived = received;
    }

    /** The cache path without trailing separators and the key without its outer slashes, as the cache stores them. */
    public final Pair<String, String> normalizePathKey(String path, String key) {
        String trimmed = path;
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return new Pair<>(trimmed, PathUtils.INSTANCE.trimSlashes(key));
    }

    /** Pre-downloads are the requests below the UI and init priorities. */
    public final boolean isPreloadPriority(int priority) {
        return priority == KwaiDDCDownloadPriority.BACKGROUND.getValue()
                || priority == KwaiDDCDownloadPriority.UTILITY.getValue();
    }

    public final boolean isLowPriority(int priority) {
        return priority == KwaiDDCDownloadPriority.BACKGROUND.getValue();
    }

    /**
     * 1 when the resource is on the global white list, -1 when it is on the global black list
     * (the white list wins), otherwise 0. A negative policy rejects the pre-download.
     */
    public final int checkPreloadPolicy(KwaiDDCDownloadBizMessage message, boolean isPassive, String scene) {
        PreloadControlConfig config = sPreloadControlConfig;
        String path = message.getDiskDDCCachePath().isEmpty()
                ? message.getDiskCachePath() + "/" + message.getDiskCacheKey()
                : message.getDiskDDCCachePath();
        int policy = 0;
        if (matches(config.getGlobalWhitelist(), path, message.getDiskCacheKey())) {
            policy = 1;
        } else if (matches(config.getGlobalBlacklist(), path, message.getDiskCacheKey())) {
            policy = -1;
            deniedCounter.incrementAndGet();
        }
        if (config.getEnablePrintLog()) {
            KLogger.d("KwaiDDCPreloadManager", "[" + scene + "] " + path + " policy: " + policy);
        }
        return policy;
    }

    /** An entry names the cache key itself, or the path or a folder above it. */
    private static boolean matches(List<String> entries, String path, String key) {
        if (entries == null) {
            return false;
        }
        for (String entry : entries) {
            if (entry.equals(key) || entry.equals(path) || path.startsWith(entry.endsWith("/") ? entry : entry + "/")) {
                return true;
            }
        }
        return false;
    }
}
