/*
 * Keeps per-plugin download bookkeeping in two lazily created concurrent maps keyed by plugin
 * name. One map holds PluginDownloadReport records and the other holds the first download start
 * time. addPluginInfo creates a report the first time a name is seen, unless jumpCollection is
 * set. removePlugin takes that report out of the map and hands it to an InstallResultReportTask on
 * an async thread. Each method first lets PatchProxy take over the call.
 */
package app.plugin.download;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.framework.plugin.PluginModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * @brief 插件下载辅助类
 */
public final class PluginManager {

    // 插件下载映射表
    @NotNull
    public static final kotlin.Lazy pluginInfoMapLazy = kotlin.LazyKt.lazy(PluginInfoMapInit.INSTANCE);
    // 插件开始下载时间映射表
    @NotNull
    public static final kotlin.Lazy startTimeMapLazy = kotlin.LazyKt.lazy(StartTimeMapInit.INSTANCE);

    /**
     * Shared instance. The synchronized add and remove methods lock the instance they are called
     * on, so recordStartTime and direct map access are not serialized with them.
     */
    @NotNull
    public static final PluginManager instance = new PluginManager();

    @NotNull
    public static final kotlin.Lazy newUser = kotlin.LazyKt.lazy(StateInit.INSTANCE);

    @NotNull
    public static final kotlin.Lazy mainProcess = kotlin.LazyKt.lazy(EventInit.INSTANCE);

    @NotNull
    public static final kotlin.Lazy gson = kotlin.LazyKt.lazy(QueueInit.INSTANCE);

    public static volatile long lastReportTime = -1L;

    /** When the app's launch finished, in epoch millis; 0 until then. */
    public static volatile long launchFinishTimestamp;

    // 插件下载状态
    public final ConcurrentHashMap<String, PluginDownloadReport> getPluginInfoMap() {
        // A hook result replaces the map. Otherwise the lazy creates the map on first access and
        // returns that same map on every later call.
        Object proxy = PatchProxy.apply(this, PluginManager.class, "3");
        return proxy != PatchProxyResult.class
                ? (ConcurrentHashMap) proxy : (ConcurrentHashMap) pluginInfoMapLazy.getValue();
    }

    public final ConcurrentHashMap<String, Long> getStartTimeMap() {
        Object proxy = PatchProxy.apply(this, PluginManager.class, "4");
        return proxy != PatchProxyResult.class
                ? (ConcurrentHashMap) proxy : (ConcurrentHashMap) startTimeMapLazy.getValue();
    }

    /**
     * @brief 记录当前插件开始下载的时间
     *
     * @param pluginName 插件名
     */
    public final void recordStartTime(@NotNull String pluginName) {
        if (PatchProxy.applyVoidOneRefs(pluginName, this, PluginManager.class, "6")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");

        ConcurrentHashMap<String, Long> startTimeMap = getStartTimeMap();
        // putIfAbsent keeps the earliest start time. For example, calls at 1000 ms and 1500 ms for
        // the same plugin leave 1000 stored.
        if (startTimeMap.putIfAbsent(pluginName, Long.valueOf(System.currentTimeMillis())) == null) {
            System.currentTimeMillis();
        }
    }

    /**
     * @brief 添加一个正在下载的插件
     *
     * @param pluginName 插件名
     * @param isDownloaded 插件是否已经下载完成
     * @param jumpCollection 为 true 时不记录到插件下载列表中
     * @param pluginType 插件类型
     */
    public final synchronized void addPluginInfo(@NotNull String pluginName, boolean isDownloaded,
            boolean jumpCollection, int pluginType) {
        boolean featurePlugin;
        if (PatchProxy.isSupport(PluginManager.class) && PatchProxy.applyVoidFourRefs(pluginName, Boolean.valueOf(isDownloaded), Boolean.valueOf(jumpCollection), Integer.valueOf(pluginType), this, PluginManager.class, "7")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");

        if (PluginModule.instance.isFeature(pluginType)) {
            featurePlugin = true;
        } else {
            featurePlugin = false;
        }
        // With jumpCollection set, the plugin gets no entry in the report map, so a later
        // removePlugin for it reports nothing.
        if (jumpCollection) {
            return;
        }
        try {
            // Only the first add for a name creates a report; later adds leave isDownloaded and
            // startTimestamp as first recorded. Because the method is synchronized, this
            // get-then-put cannot race with another add or remove on the same instance.
            if (getPluginInfoMap().get(pluginName) == null) {
                PluginDownloadReport pluginDownloadReport = new PluginDownloadReport();
                // This is the report's pluginName setter written inline, with its own patch entry,
                // so the name is assigned only when that hook does not handle it.
                if (!PatchProxy.applyVoidOneRefs(pluginName, pluginDownloadReport, PluginDownloadReport.class, "2")) {
                    Intrinsics.checkNotNullParameter(pluginName, "<set-?>");
                    pluginDownloadReport.pluginName = pluginName;
                }
                pluginDownloadReport.isDownloaded = isDownloaded;
                pluginDownloadReport.startTimestamp = System.currentTimeMillis();
                pluginDownloadReport.isFeature = featurePlugin;
                getPluginInfoMap().put(pluginName, pluginDownloadReport);
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * @brief 移除一个插件的下载记录，并异步上报
     *
     * @param pluginName 插件名
     */
    public final synchronized void removePlugin(@NotNull String pluginName) {
        if (PatchProxy.applyVoidOneRefs(pluginName, this, PluginManager.class, "14")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        // Removing before scheduling means each report is handed to the async task at most once,
        // even if removePlugin is called repeatedly for the same name.
        PluginDownloadReport removedReport = getPluginInfoMap().remove(pluginName);

        // Unknown names, and names added with jumpCollection, have no entry and produce no report.
        if (removedReport == null) {
            return;
        }
        AsyncThreadFactory.execute(new InstallResultReportTask(removedReport));
    }
}
