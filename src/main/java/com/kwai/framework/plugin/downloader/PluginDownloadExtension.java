/*
 * Keeps a registry of plugins, each with a business type and a download priority, seeded in the
 * static block, and pushes priority changes along one of two paths. isSplitEnabled() picks the
 * path. When it is true, setPluginPriority updates pluginInfoMap, raises matching DownloadManager
 * tasks through pendingPriorities, and walks each plugin's declared dependencies. When it is
 * false, it sends an explicit broadcast to PluginDownloadPriorityReceiver instead. Lookups read
 * the same map and retry with the ABI suffix removed, and most methods first call PatchProxy and
 * return its value when that is not the PatchProxyResult.class sentinel.
 */
package com.kwai.framework.plugin.downloader;

import android.content.Context;
import android.content.Intent;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.repository.model.PluginConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.download.DownloadTask.DownloadBizExtra.DownloadUpBizFt;
import com.velbeno.utility.Log;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import plugin.install.PluginConfigHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import env.AppEnvironment;
import logging.AppLinkLog;
import pluginutil.PluginAliasResolver;

import app.plugin.download.PluginManager;

import preload.PreloadPluginListTask;
import preload.PreloadPluginTask;

/**
 * Singleton: the private constructor leaves INSTANCE as the only object, and all state sits in
 * static fields shared across threads.
 */
@SourceDebugExtension("SMAP\nPluginDownloadExtension.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PluginDownloadExtension.kt\ncom/kwai/framework/plugin/downloader/PluginDownloadExtension\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,577:1\n1863#2,2:578\n1863#2,2:580\n1863#2,2:583\n1863#2,2:585\n1863#2,2:587\n1863#2,2:589\n1863#2,2:591\n1863#2,2:593\n360#2,7:595\n360#2,7:602\n1863#2,2:609\n1863#2,2:611\n1#3:582\n*S KotlinDebug\n*F\n+ 1 PluginDownloadExtension.kt\ncom/kwai/framework/plugin/downloader/PluginDownloadExtension\n*L\n295#1:578,2\n308#1:580,2\n343#1:583,2\n427#1:585,2\n468#1:587,2\n489#1:589,2\n505#1:591,2\n566#1:593,2\n271#1:595,7\n274#1:602,7\n442#1:609,2\n199#1:611,2\n*E\n")
public final class PluginDownloadExtension {

    @NotNull
    public static final PluginDownloadExtension INSTANCE = new PluginDownloadExtension();
    /**
     * Log tag passed to Log.info by the priority and usage methods.
     */
    public static final String TAG = "f";

    /**
     * A separate immutable map from pluginInfoMap, whose arya_so entry starts at 30 rather than 6.
     */
    @NotNull
    public static final Map<String, Integer> initialPriorities = MapsKt.mapOf(TuplesKt.to("arya_so", 6));

    /**
     * Plugin name to business type and priority. Filled by the static block and later grown by
     * setPluginPriority, which adds ABI-suffixed aliases and unknown plugins. A ConcurrentHashMap
     * lets lookups run without the class lock.
     */
    @NotNull
    public static final ConcurrentHashMap<String, PluginDownloadInfo> pluginInfoMap;

    /**
     * Consulted before pluginInfoMap by getCachedBizFt, so an entry here overrides the registry's
     * business type for that name.
     */
    @NotNull
    public static final ConcurrentHashMap<String, DownloadTask.DownloadBizExtra.DownloadUpBizFt> bizFtCache;

    /**
     * Flipped once by initialize() with compareAndSet, so only the first caller does the startup
     * work.
     */
    @NotNull
    public static final AtomicBoolean initialized;

    /**
     * ABI string used by stripAbiSuffix. Kotlin's default lazy computes it once under a lock and
     * then reuses it.
     */
    @NotNull
    public static final Lazy apkAbiLazy;

    /**
     * Keys are matched by updatePendingPriority, and their Integer values are handed to
     * DownloadManager.prioritizeTask. Every read and write happens while synchronized on this map,
     * since a HashMap is not thread-safe.
     */
    @NotNull
    public static final HashMap<String, Integer> pendingPriorities;

    /**
     * Backs isSplitEnabled(), which chooses between in-process priority updates and the broadcast
     * path. It is computed once.
     */
    @NotNull
    public static final Lazy splitEnabledLazy;
    @NotNull
    public static final Lazy pluginNamesLazy;

    /**
     * Names already reported by reportPluginUsage, so each plugin's usage line is logged only once
     * per process.
     */
    @NotNull
    public static final ConcurrentHashMap<String, Boolean> reportedPlugins;

    static {
        // Default business type and download priority for known plugins
        ConcurrentHashMap<String, PluginDownloadInfo> concurrentHashMap = new ConcurrentHashMap<>();
        pluginInfoMap = concurrentHashMap;
        bizFtCache = new ConcurrentHashMap<>();
        initialized = new AtomicBoolean(false);
        apkAbiLazy = LazyKt.lazy(ApkAbiInitializer.INSTANCE);
        // The four-argument constructor with mask 2 ignores the passed 0 and uses 0 anyway, so
        // these entries start at the lowest priority.
        concurrentHashMap.put("demo", new PluginDownloadInfo(DownloadUpBizFt.FT_Platform, 0, 2, null));
        DownloadUpBizFt liveFt = DownloadUpBizFt.FT_Live;
        concurrentHashMap.put("live_audience_plugin", new PluginDownloadInfo(liveFt, 30));
        concurrentHashMap.put("live_anchor_plugin", new PluginDownloadInfo(liveFt, 30));
        concurrentHashMap.put("klp_so", new PluginDownloadInfo(liveFt, 20));
        concurrentHashMap.put("mmusound_lib", new PluginDownloadInfo(liveFt, 0, 2, null));
        concurrentHashMap.put("raven", new PluginDownloadInfo(liveFt, 20));
        concurrentHashMap.put("arya_so", new PluginDownloadInfo(liveFt, 30));
        concurrentHashMap.put("ksp2p", new PluginDownloadInfo(DownloadUpBizFt.FT_Video, 40));
        DownloadUpBizFt postFt = DownloadUpBizFt.FT_Post;
        concurrentHashMap.put("tmf_ffmpeg_full", new PluginDownloadInfo(postFt, 0, 2, null));
        concurrentHashMap.put("post", new PluginDownloadInfo(postFt, 0, 2, null));
        concurrentHashMap.put("video", new PluginDownloadInfo(postFt, 0, 2, null));
        concurrentHashMap.put("ykit", new PluginDownloadInfo(postFt, 0, 2, null));
        concurrentHashMap.put("stannis", new PluginDownloadInfo(postFt, 0, 2, null));
        concurrentHashMap.put("ykit_module", new PluginDownloadInfo(postFt, 0, 2, null));
        concurrentHashMap.put("spark_converter", new PluginDownloadInfo(postFt, 0, 2, null));
        concurrentHashMap.put("voice_detect", new PluginDownloadInfo(postFt, 0, 2, null));
        concurrentHashMap.put("publishkit", new PluginDownloadInfo(postFt, 0, 2, null));
        DownloadUpBizFt platformFt = DownloadUpBizFt.FT_Platform;
        // This entry is replaced further down, where map_sdk_plugin is put again with FT_Local.
        // The later put wins.
        concurrentHashMap.put("map_sdk_plugin", new PluginDownloadInfo(platformFt, 0, 2, null));
        concurrentHashMap.put("secenv", new PluginDownloadInfo(platformFt, 0, 2, null));
        DownloadUpBizFt gameFt = DownloadUpBizFt.FT_Game;
        concurrentHashMap.put("gamecenter", new PluginDownloadInfo(gameFt, 0, 2, null));
        concurrentHashMap.put("cloudgame", new PluginDownloadInfo(gameFt, 0, 2, null));
        concurrentHashMap.put("gamezone", new PluginDownloadInfo(gameFt, 0, 2, null));
        concurrentHashMap.put("minigame", new PluginDownloadInfo(gameFt, 0, 2, null));
        concurrentHashMap.put("kgengine_frog", new PluginDownloadInfo(gameFt, 0, 2, null));
        DownloadUpBizFt searchFt = DownloadUpBizFt.FT_Search;
        concurrentHashMap.put("search_feature", new PluginDownloadInfo(searchFt, 0, 2, null));
        concurrentHashMap.put("searchvoice", new PluginDownloadInfo(searchFt, 0, 2, null));
        concurrentHashMap.put("qrcode_feature", new PluginDownloadInfo(searchFt, 0, 2, null));
        concurrentHashMap.put("qrcode", new PluginDownloadInfo(searchFt, 0, 2, null));
        concurrentHashMap.put("qrcode_iconv", new PluginDownloadInfo(searchFt, 0, 2, null));
        concurrentHashMap.put("qrcode_product_objdetect", new PluginDownloadInfo(searchFt, 0, 2, null));
        DownloadUpBizFt commercialFt = DownloadUpBizFt.FT_Commercial;
        concurrentHashMap.put("commercial_tvc", new PluginDownloadInfo(commercialFt, 0, 2, null));
        concurrentHashMap.put("commercial_mma", new PluginDownloadInfo(commercialFt, 0, 2, null));
        concurrentHashMap.put("neo_video", new PluginDownloadInfo(commercialFt, 0, 2, null));
        concurrentHashMap.put("commercial_popar", new PluginDownloadInfo(commercialFt, 0, 2, null));
        concurrentHashMap.put("commercial_download_center", new PluginDownloadInfo(commercialFt, 0, 2, null));
        concurrentHashMap.put("neo_live", new PluginDownloadInfo(commercialFt, 0, 2, null));
        concurrentHashMap.put("commercial_night_watch", new PluginDownloadInfo(commercialFt, 0, 2, null));
        DownloadUpBizFt feedFt = DownloadUpBizFt.FT_Feed;
        concurrentHashMap.put("corona_core_plugin", new PluginDownloadInfo(feedFt, 0, 2, null));
        concurrentHashMap.put("corona_base_plugin", new PluginDownloadInfo(feedFt, 0, 2, null));
        concurrentHashMap.put("landscape", new PluginDownloadInfo(feedFt, 0, 2, null));
        concurrentHashMap.put("tube_plugin", new PluginDownloadInfo(feedFt, 0, 2, null));
        concurrentHashMap.put("novel_home_plugin", new PluginDownloadInfo(feedFt, 0, 2, null));
        concurrentHashMap.put("novel_core_plugin", new PluginDownloadInfo(feedFt, 0, 2, null));
        DownloadUpBizFt tunaFt = DownloadUpBizFt.FT_Tuna;
        concurrentHashMap.put("tuna_profile", new PluginDownloadInfo(tunaFt, 0, 2, null));
        concurrentHashMap.put("tuna_plc_post", new PluginDownloadInfo(tunaFt, 0, 2, null));
        concurrentHashMap.put("tuna_plc", new PluginDownloadInfo(tunaFt, 0, 2, null));
        DownloadUpBizFt videoFt = DownloadUpBizFt.FT_Video;
        concurrentHashMap.put("aemon_player", new PluginDownloadInfo(videoFt, 0, 2, null));
        concurrentHashMap.put("kwai_player", new PluginDownloadInfo(videoFt, 0, 2, null));
        concurrentHashMap.put("kpwebrtc", new PluginDownloadInfo(videoFt, 0, 2, null));
        concurrentHashMap.put("hp_plugin", new PluginDownloadInfo(videoFt, 0, 2, null));
        concurrentHashMap.put("tag_plugin", new PluginDownloadInfo(feedFt, 0, 2, null));
        concurrentHashMap.put("danmaku_plugin", new PluginDownloadInfo(feedFt, 0, 2, null));
        concurrentHashMap.put("setting_plugin", new PluginDownloadInfo(feedFt, 0, 2, null));
        concurrentHashMap.put("eve_kit", new PluginDownloadInfo(feedFt, 20));
        concurrentHashMap.put("afk_detect", new PluginDownloadInfo(feedFt, 0, 2, null));
        concurrentHashMap.put("tk", new PluginDownloadInfo(platformFt, 20));
        concurrentHashMap.put("mini_j2v8_group", new PluginDownloadInfo(platformFt, 20));
        DownloadUpBizFt localFt = DownloadUpBizFt.FT_Local;
        concurrentHashMap.put("roamcity", new PluginDownloadInfo(localFt, 0, 2, null));
        concurrentHashMap.put("map_sdk_plugin", new PluginDownloadInfo(localFt, 0, 2, null));
        concurrentHashMap.put("atlas_search_related_photo_plugin", new PluginDownloadInfo(DownloadUpBizFt.FT_Double, 0));
        concurrentHashMap.put("life_plugin", new PluginDownloadInfo(DownloadUpBizFt.FT_Double, 0));
        // Social plugins share one business type and priority 0, so they are added in a loop
        // instead of one put each.
        Iterator socialPluginIterator = CollectionsKt.listOfNotNull(new String[]{"social_arch_silence_components", "news", "relation_follow_friend", "moment"}).iterator();
        while (socialPluginIterator.hasNext()) {
            pluginInfoMap.put((String) socialPluginIterator.next(), new PluginDownloadInfo(DownloadUpBizFt.FT_Social, 0, 2, null));
        }
        ConcurrentHashMap<String, PluginDownloadInfo> infoMap = pluginInfoMap;
        DownloadUpBizFt socialFt = DownloadUpBizFt.FT_Social;
        infoMap.put("im_plugin", new PluginDownloadInfo(socialFt, 30));
        infoMap.put("message_camera_plugin", new PluginDownloadInfo(socialFt, 0, 2, null));
        infoMap.put("follow_stagger_plugin", new PluginDownloadInfo(socialFt, 30));
        DownloadUpBizFt miniFt = DownloadUpBizFt.FT_Mini;
        infoMap.put("miniapp", new PluginDownloadInfo(miniFt, 20));
        infoMap.put("shareOpenSDK", new PluginDownloadInfo(miniFt, 0, 2, null));
        DownloadUpBizFt kdsPlatformFt = DownloadUpBizFt.FT_Platform;
        infoMap.put("krn", new PluginDownloadInfo(kdsPlatformFt, 20));
        infoMap.put("kds_v8_js_executor", new PluginDownloadInfo(kdsPlatformFt, 20));
        infoMap.put("kds_calreza", new PluginDownloadInfo(kdsPlatformFt, 20));
        DownloadUpBizFt merchantFt = DownloadUpBizFt.FT_Merchant;
        infoMap.put("camerabox", new PluginDownloadInfo(merchantFt, 0, 2, null));
        infoMap.put("merchanttransaction", new PluginDownloadInfo(merchantFt, 0, 2, null));
        infoMap.put("merchanthome", new PluginDownloadInfo(merchantFt, 0, 2, null));
        infoMap.put("merchant_seller", new PluginDownloadInfo(merchantFt, 0, 2, null));
        DownloadUpBizFt growthFt = DownloadUpBizFt.FT_Growth;
        infoMap.put("push_lib_plugin", new PluginDownloadInfo(growthFt, 30));
        infoMap.put("push_lib_honor_plugin", new PluginDownloadInfo(growthFt, 30));
        infoMap.put("kgi_engine", new PluginDownloadInfo(growthFt, 20));
        infoMap.put("login_gateway_plugin", new PluginDownloadInfo(growthFt, 20));
        infoMap.put("login_wechat_plugin", new PluginDownloadInfo(growthFt, 20));
        infoMap.put("login_qrcode_plugin", new PluginDownloadInfo(growthFt, 20));
        infoMap.put("screencast_plugin", new PluginDownloadInfo(growthFt, 20));
        infoMap.put("ulk_sim_plugin", new PluginDownloadInfo(growthFt, 30));
        pendingPriorities = new HashMap<>();
        splitEnabledLazy = LazyKt.lazy(FmpTracker.INSTANCE);
        pluginNamesLazy = LazyKt.lazy(PageMetrics.INSTANCE);
        reportedPlugins = new ConcurrentHashMap<>();
    }

    /**
     * Returns the lazily computed ABI. The first call runs ApkAbiInitializer, and later calls
     * return the cached string.
     */
    public final String getApkAbi() {
        Object apply = PatchProxy.apply(this, PluginDownloadExtension.class, "1");
        return apply != PatchProxyResult.class ? (String) apply : (String) apkAbiLazy.getValue();
    }

    /**
     * Returns the list produced once by the PageMetrics initializer. Later calls reuse the same
     * list object.
     */
    public final List<String> getPluginNames() {
        Object apply = PatchProxy.apply(this, PluginDownloadExtension.class, "3");
        return apply != PatchProxyResult.class ? (List) apply : (List) pluginNamesLazy.getValue();
    }

    /**
     * Returns the boolean produced once by the FmpTracker initializer. Because it is cached, the
     * chosen priority path cannot change for the life of the process.
     */
    public final boolean isSplitEnabled() {
        Object apply = PatchProxy.apply(this, PluginDownloadExtension.class, "2");
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : ((Boolean) splitEnabledLazy.getValue()).booleanValue();
    }

    /**
     * Must run once before priorities matter. It either replays every registered priority
     * in-process or asks the receiver to update all plugins. A second call only logs and returns.
     */
    public final void initialize() {
        if (PatchProxy.applyVoid(this, PluginDownloadExtension.class, "6")) {
            return;
        }
        if (!initialized.compareAndSet(false, true)) {
            AppLinkLog.log("PluginDownloadExtension already initialized.");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // On the split path, each plugin's current priority is passed back to setPluginPriority.
        // Its "current <= requested" test passes for an equal value, so applyPriority runs for
        // every entry, and dependencies are walked too. The ConcurrentHashMap key iterator
        // tolerates the new entries that setPluginPriority may add during the loop.
        if (isSplitEnabled()) {
            for (String registeredName : pluginInfoMap.keySet()) {
                PluginDownloadInfo pluginDownloadInfo = pluginInfoMap.get(registeredName);
                if (pluginDownloadInfo != null) {
                    PluginDownloadExtension extension = INSTANCE;
                    Intrinsics.checkNotNull(registeredName);
                    extension.setPluginPriority(registeredName, pluginDownloadInfo.getPriority());
                }
            }
        } else {
            // Ask the receiver to update the priorities of all plugins
            PluginDownloadPriorityReceiver.Companion companion = PluginDownloadPriorityReceiver.Companion;
            Context context = AppEnvironment.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getAppContext(...)");
            if (!PatchProxy.applyVoidOneRefs(context, companion, PluginDownloadPriorityReceiver.Companion.class, "2")) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, PluginDownloadPriorityReceiver.class);
                intent.putExtra("update_all_plugins", true);
                context.sendBroadcast(intent);
            }
        }
        // Logs the wall-clock milliseconds spent in either branch, for example "init spent 12ms".
        AppLinkLog.log("init spent " + (System.currentTimeMillis() - currentTimeMillis) + "ms");
    }

    /**
     * Returns at once. The preload runs as a PreloadPluginTask on AsyncThreadFactory's threads, so
     * failures do not reach the caller.
     */
    public final void preloadPlugin(@NotNull String pluginName) {
        if (PatchProxy.applyVoidOneRefs(pluginName, this, PluginDownloadExtension.class, "17")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        AsyncThreadFactory.submit(new PreloadPluginTask(pluginName));
    }

    /**
     * Same as preloadPlugin, but for a whole list handed to a single PreloadPluginListTask.
     */
    public final void preloadPlugins(@NotNull List<String> pluginList) {
        if (PatchProxy.applyVoidOneRefs(pluginList, this, PluginDownloadExtension.class, "16")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pluginList, "pluginList");
        AsyncThreadFactory.submit(new PreloadPluginListTask(pluginList));
    }

    /**
     * Looks up by exact name, then by the ABI-stripped name, and returns 0 for a plugin known
     * under neither.
     */
    public final int getPriority(@NotNull String pluginName) {
        Object apply = PatchProxy.applyOneRefs(pluginName, this, PluginDownloadExtension.class, "24");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        PluginDownloadInfo findPluginInfo = findPluginInfo(pluginName);
        if (findPluginInfo != null) {
            return findPluginInfo.getPriority();
        }
        return 0;
    }

    /**
     * The fallback for an unregistered plugin is FT_Platform. getCachedBizFt falls back to
     * FT_Unknown instead, so the two can disagree for the same name.
     */
    @NotNull
    public final DownloadTask.DownloadBizExtra.DownloadUpBizFt getBizFt(@NotNull String pluginName) {
        Object apply = PatchProxy.applyOneRefs(pluginName, this, PluginDownloadExtension.class, "19");
        if (apply != PatchProxyResult.class) {
            return (DownloadTask.DownloadBizExtra.DownloadUpBizFt) apply;
        }
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        PluginDownloadInfo findPluginInfo = findPluginInfo(pluginName);
        if (findPluginInfo != null) {
            DownloadTask.DownloadBizExtra.DownloadUpBizFt b = findPluginInfo.getBizFt();
            if (b != null) {
                return b;
            }
        }
        return DownloadUpBizFt.FT_Platform;
    }

    /**
     * Takes the same lock as updatePendingPriority, so a removal cannot interleave with its
     * iteration over the map.
     */
    public final void removePendingPriority(@NotNull String pluginName) {
        if (PatchProxy.applyVoidOneRefs(pluginName, this, PluginDownloadExtension.class, "13")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        HashMap<String, Integer> hashMap = pendingPriorities;
        synchronized(hashMap) {
            hashMap.remove(pluginName);
        }
    }

    private PluginDownloadExtension() {
    }

    // Falls back to the name without the ABI suffix
    public final PluginDownloadInfo findPluginInfo(String pluginName) {
        Object applyOneRefs = PatchProxy.applyOneRefs(pluginName, this, PluginDownloadExtension.class, "26");
        if (applyOneRefs != PatchProxyResult.class) {
            return (PluginDownloadInfo) applyOneRefs;
        }
        ConcurrentHashMap<String, PluginDownloadInfo> concurrentHashMap = pluginInfoMap;
        PluginDownloadInfo pluginDownloadInfo = concurrentHashMap.get(pluginName);
        return pluginDownloadInfo == null ? concurrentHashMap.get(stripAbiSuffix(pluginName)) : pluginDownloadInfo;
    }

    /**
     * The check is for the bare ABI anywhere in the name, but the replacement removes "_" plus the
     * ABI. With an ABI of abc, "x_abc" becomes "x", while "xabc" passes the check, is left
     * unchanged by the replace, and is returned as is.
     */
    public final String stripAbiSuffix(String pluginName) {
        Object applyOneRefs = PatchProxy.applyOneRefs(pluginName, this, PluginDownloadExtension.class, "11");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        String apkAbi = getApkAbi();
        Intrinsics.checkNotNullExpressionValue(apkAbi, "<get-apkAbi>(...)");
        return StringsKt.contains(pluginName, apkAbi, false) ? StringsKt.replace(pluginName, "_" + getApkAbi(), "", false) : pluginName;
    }

    // "first_second" becomes "feature.second.first"
    public final String toFeatureKey(String plu_name) {
        Object applyOneRefs = PatchProxy.applyOneRefs(plu_name, this, PluginDownloadExtension.class, "14");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        // A limit of 0 means no cap on pieces, so "a_b_c" yields three parts and is returned
        // unchanged, as is a name with no underscore.
        List parts = StringsKt.split(plu_name, new char[]{'_'}, false, 0);
        if (parts.size() != 2) {
            return plu_name;
        }
        String baseName = (String) parts.get(0);
        return "feature." + ((String) parts.get(1)) + "." + baseName;
    }

    /**
     * Checks bizFtCache first, then the registry with the ABI fallback, and finally returns
     * FT_Unknown, so the result is never null.
     */
    @NotNull
    public final DownloadTask.DownloadBizExtra.DownloadUpBizFt getCachedBizFt(@NotNull String pluginName) {
        Object apply = PatchProxy.applyOneRefs(pluginName, this, PluginDownloadExtension.class, "20");
        if (apply != PatchProxyResult.class) {
            return (DownloadTask.DownloadBizExtra.DownloadUpBizFt) apply;
        }
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        DownloadTask.DownloadBizExtra.DownloadUpBizFt downloadUpBizFt = bizFtCache.get(pluginName);
        if (downloadUpBizFt == null) {
            PluginDownloadInfo findPluginInfo = findPluginInfo(pluginName);
            downloadUpBizFt = findPluginInfo != null ? findPluginInfo.getBizFt() : null;
            if (downloadUpBizFt == null) {
                downloadUpBizFt = DownloadUpBizFt.FT_Unknown;
            }
        }
        return downloadUpBizFt;
    }

    /**
     * Looks up and logs the plugin's chosen URL at most once per name, then recursively reports
     * every dependency in its installed config.
     */
    public final void reportPluginUsage(String pluginName) {
        if (PatchProxy.applyVoidOneRefs(pluginName, this, PluginDownloadExtension.class, "18")) {
            return;
        }
        ConcurrentHashMap<String, Boolean> concurrentHashMap = reportedPlugins;
        // Skip the URL lookup and logging when this name is already marked TRUE in
        // reportedPlugins.
        if (!Intrinsics.areEqual(concurrentHashMap.get(pluginName), Boolean.TRUE)) {
            PluginConfigHelper configHelper = PluginConfigHelper.INSTANCE;
            Objects.requireNonNull(configHelper);
            Object applyOneRefs = PatchProxy.applyOneRefs(pluginName, configHelper, PluginConfigHelper.class, "5");
            if (applyOneRefs == PatchProxyResult.class) {
                Intrinsics.checkNotNullParameter(pluginName, "pluginName");
                Object applyOneRefs2 = PatchProxy.applyOneRefs(pluginName, configHelper, PluginConfigHelper.class, "8");
                String[] urls;
                if (applyOneRefs2 != PatchProxyResult.class) {
                    urls = (String[]) applyOneRefs2;
                } else {
                    // With no config, an empty URL array is passed to selectUrl rather than null.
                    PluginConfig config = configHelper.getConfig(pluginName);
                    if (config == null) {
                        urls = new String[0];
                    } else {
                        urls = config.getUrls();
                        Intrinsics.checkNotNullExpressionValue(urls, "config.urls");
                    }
                }
                applyOneRefs = configHelper.selectUrl(pluginName, urls);
            }
            String usageUrl = (String) applyOneRefs;
            Log.info(TAG, "report usage, name: " + pluginName + ", bizType: plugin, url: " + usageUrl);
            if (usageUrl.length() > 0 && StringsKt.startsWith(usageUrl, "http", false)) {
                Set<String> urlSet = DownloadManager.sKeySet;
            }
            // Marked only after logging, so two threads entering together can both log before
            // either one writes TRUE.
            concurrentHashMap.put(pluginName, Boolean.TRUE);
        }
        // The dependency walk runs on every call, even when this plugin was already reported. It
        // stops at the first config whose name matches exactly.
        Iterator<PluginConfig> configIterator = Dva.instance().getPluginInstallManager().getPluginConfigs().iterator();
        while (true) {
            if (!configIterator.hasNext()) {
                break;
            }
            PluginConfig next = configIterator.next();
            if (Intrinsics.areEqual(next.name, pluginName)) {
                if (next.depends != null) {
                    for (String dep_plu_name : next.depends) {
                        PluginDownloadExtension extension = INSTANCE;
                        Intrinsics.checkNotNull(dep_plu_name);
                        extension.reportPluginUsage(dep_plu_name);
                    }
                }
                break;
            }
        }
    }

    /**
     * Holds the instance lock for the whole list. The lock is reentrant, so the setPluginPriority
     * calls, which are synchronized on the same object, do not block.
     */
    public final synchronized void setPriorities(@NotNull List<String> pluginList, int priority) {
        if (PatchProxy.applyVoidObjectInt(PluginDownloadExtension.class, "7", this, pluginList, priority)) {
            return;
        }
        Intrinsics.checkNotNullParameter(pluginList, "pluginList");
        for (String listedName : pluginList) {
            INSTANCE.setPluginPriority(listedName, priority);
        }
    }

    /**
     * Only priority 40 records a start time in PluginManager. The pending-task update is tried
     * under both the given name and the alias from PluginAliasResolver, and the alias must not be
     * null or checkNotNull throws.
     */
    public final void applyPriority(String pluginName, int priority) {
        if (PatchProxy.applyVoidObjectInt(PluginDownloadExtension.class, "10", this, pluginName, priority)) {
            return;
        }
        if (priority == 40) {
            PluginManager.instance.recordStartTime(pluginName);
        }
        String logTag = TAG;
        Log.info(logTag, pluginName + " set download pirority, priority=" + priority);
        updatePendingPriority(pluginName, priority);
        String alias = PluginAliasResolver.resolve(AppEnvironment.getAppContext(), pluginName);
        Intrinsics.checkNotNull(alias);
        updatePendingPriority(alias, priority);
    }

    /**
     * Does nothing when split mode is on. Otherwise it sends an explicit broadcast carrying
     * plugin_name and priority to PluginDownloadPriorityReceiver, and for priority 40 also records
     * the start time.
     */
    public final void sendPriorityBroadcast(String plugName, int priority) {
        if (PatchProxy.applyVoidObjectInt(PluginDownloadExtension.class, "9", this, plugName, priority)) {
            return;
        }
        if (isSplitEnabled()) {
            return;
        }
        PluginDownloadPriorityReceiver.Companion companion = PluginDownloadPriorityReceiver.Companion;
        Context context = AppEnvironment.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getAppContext(...)");
        if (!PatchProxy.applyVoidObjectObjectInt(PluginDownloadPriorityReceiver.Companion.class, "1", companion, context, plugName, priority)) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(plugName, "pluginName");
            Intent intent = new Intent(context, PluginDownloadPriorityReceiver.class);
            intent.putExtra("plugin_name", plugName);
            intent.putExtra("priority", priority);
            context.sendBroadcast(intent);
        }
        if (priority == 40) {
            PluginManager.instance.recordStartTime(plugName);
        }
    }

    /**
     * Only priority 40 acts. Each key that ends with the plugin name, or equals its feature key,
     * has its stored Integer passed to prioritizeTask. For "post_video", the key "x_post_video"
     * matches by suffix and "feature.video.post" matches exactly.
     */
    public final void updatePendingPriority(String plugName, int priority) {
        if (PatchProxy.applyVoidObjectInt(PluginDownloadExtension.class, "15", this, plugName, priority)) {
            return;
        }
        if (priority == 40) {
            HashMap<String, Integer> hashMap = pendingPriorities;
            synchronized(hashMap) {
                for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
                    String key = entry.getKey();
                    Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
                    // The suffix test is plain endsWith, so "video" also matches any key like
                    // "my_video".
                    if (StringsKt.endsWith(key, plugName, false) || Intrinsics.areEqual(entry.getKey(), INSTANCE.toFeatureKey(plugName))) {
                        Log.info(TAG, plugName + " update download pirority(" + priority + ")");
                        DownloadManager manager = DownloadManager.getInstance();
                        Integer value = entry.getValue();
                        Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
                        manager.prioritizeTask(((Number) value).intValue());
                    }
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    /**
     * Raises a plugin's priority and, recursively, its dependencies' priorities. A lower request
     * never lowers a stored value. The method is synchronized and reentrant, so the recursive
     * calls below run under the same lock.
     */
    public final synchronized void setPluginPriority(@NotNull String plugin, int priority) {
        if (PatchProxy.applyVoidObjectInt(PluginDownloadExtension.class, "8", this, plugin, priority)) {
            return;
        }
        Intrinsics.checkNotNullParameter(plugin, "plugin");
        // A post or video request at priority 40 first pushes tmf_ffmpeg_full to 40, before the
        // plugin itself.
        if ((Intrinsics.areEqual(plugin, "post") || Intrinsics.areEqual(plugin, "video")) && priority == 40) {
            setPluginPriority("tmf_ffmpeg_full", priority);
        }
        // Without split mode, the broadcast is the only effect. No map update or dependency walk
        // happens here.
        if (!isSplitEnabled()) {
            sendPriorityBroadcast(plugin, priority);
            return;
        }
        String stripAbiSuffix = stripAbiSuffix(plugin);
        ConcurrentHashMap<String, PluginDownloadInfo> concurrentHashMap = pluginInfoMap;
        PluginDownloadInfo pluginDownloadInfo = concurrentHashMap.get(stripAbiSuffix);
        // An ABI-suffixed name seen for the first time is registered with the same
        // PluginDownloadInfo object as its base name. Raising either one later then changes both.
        if (!Intrinsics.areEqual(stripAbiSuffix, plugin) && pluginDownloadInfo != null && concurrentHashMap.get(plugin) == null) {
            concurrentHashMap.put(plugin, pluginDownloadInfo);
        }
        if (concurrentHashMap.containsKey(plugin)) {
            PluginDownloadInfo currentInfo = concurrentHashMap.get(plugin);
            // Equal is allowed, so replaying the current priority still reaches applyPriority. For
            // example, stored 20 and requested 30 raises the value to 30, while stored 30 and
            // requested 20 changes nothing.
            if ((currentInfo != null ? currentInfo.getPriority() : 0) <= priority) {
                PluginDownloadInfo infoToRaise = concurrentHashMap.get(plugin);
                if (infoToRaise != null) {
                    infoToRaise.priority = priority;
                }
                applyPriority(plugin, priority);
            }
        } else {
            // A plugin missing from the registry is added as FT_Platform with the requested
            // priority and applied at once.
            concurrentHashMap.put(plugin, new PluginDownloadInfo(DownloadUpBizFt.FT_Platform, priority));
            applyPriority(plugin, priority);
        }
        // Dependencies come from the installed plugin configs. Only the first config whose name
        // equals this plugin is used, and each dependency gets the same priority.
        Iterator<PluginConfig> configIterator = Dva.instance().getPluginInstallManager().getPluginConfigs().iterator();
        while (true) {
            if (!configIterator.hasNext()) {
                break;
            }
            PluginConfig next = configIterator.next();
            if (Intrinsics.areEqual(next.name, plugin)) {
                if (next.depends != null) {
                    for (String dep_plu_name : next.depends) {
                        PluginDownloadExtension extension = INSTANCE;
                        Intrinsics.checkNotNull(dep_plu_name);
                        extension.setPluginPriority(dep_plu_name, priority);
                    }
                }
                break;
            }
        }
    }

    /**
     * Value pair for one plugin. bizFt is fixed, while priority is mutable and shared by every map
     * key that points to the same object.
     */
    public static final class PluginDownloadInfo {

        @NotNull
        public final DownloadTask.DownloadBizExtra.DownloadUpBizFt bizFt;
        /**
         * Written directly by setPluginPriority when a higher priority arrives, and never lowered
         * there.
         */
        public int priority;

        public PluginDownloadInfo(@NotNull DownloadTask.DownloadBizExtra.DownloadUpBizFt pluginFT, int initialPriority) {
            Intrinsics.checkNotNullParameter(pluginFT, "pluginFT");
            this.bizFt = pluginFT;
            this.priority = initialPriority;
        }

        @NotNull
        public final DownloadTask.DownloadBizExtra.DownloadUpBizFt getBizFt() {
            return this.bizFt;
        }

        public final int getPriority() {
            return this.priority;
        }

        @Override // java.lang.Object
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PluginDownloadInfo)) {
                return false;
            }
            PluginDownloadInfo pluginDownloadInfo = (PluginDownloadInfo) other;
            return this.bizFt == pluginDownloadInfo.bizFt && this.priority == pluginDownloadInfo.priority;
        }

        @Override // java.lang.Object
        public int hashCode() {
            Object apply = PatchProxy.apply(this, PluginDownloadInfo.class, "4");
            // Mixes the business type's hash with the priority. An object's hash therefore changes
            // when its priority is raised, so it does not fit hash-keyed collections whose keys
            // are later mutated.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (this.bizFt.hashCode() * 31) + this.priority;
        }

        @Override // java.lang.Object
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, PluginDownloadInfo.class, "3");
            return apply != PatchProxyResult.class ? (String) apply : "PluginDownloadInfo(pluginFT=" + this.bizFt + ", downloadPriority=" + this.priority + ")";
        }

        /**
         * Defaulting constructor. When bit 2 of the mask is set, the priority argument is ignored
         * and 0 is used. With mask 2 and 30, priority is 0, and with mask 0 and 30, it is 30.
         */
        public PluginDownloadInfo(DownloadTask.DownloadBizExtra.DownloadUpBizFt downloadUpBizFt, int requestedPriority, int defaultMask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this(downloadUpBizFt, (defaultMask & 2) != 0 ? 0 : requestedPriority);
        }
    }
}
