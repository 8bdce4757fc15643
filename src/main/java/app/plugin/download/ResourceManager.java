package app.plugin.download;

import android.net.Uri;

import com.google.gson.Gson;
import com.kwai.framework.plugin.PluginConfigHolder;
import com.kwai.plugin.dva.Dva;

import java.util.LinkedHashMap;
import java.util.Map;

import app.feed.log.AnalyticsReporter;
import app.plugin.service.PluginServiceProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

/**
 * Reports the plugin host's (Dva) download, install, load, clean and feature results as
 * analytics events and to the plugin server. The report steps run in this package's tasks, which
 * name this class as their patch key.
 */
public final class ResourceManager {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /** The plugin server's API. */
    public final PluginServiceProvider api;

    /** Starts plugin installs the server asks for. */
    public final DispatchHub dispatchHub = new DispatchHub();

    private final Lazy<Gson> gson = LazyKt.lazy(GsonProvider.INSTANCE);

    /** configHolder: the host's settings; no report here depends on them. */
    public ResourceManager(PluginServiceProvider api, PluginConfigHolder configHolder) {
        this.api = api;
    }

    public Gson getGson() {
        return gson.getValue();
    }

    /** The plugin ids and the source that a plugin download URL names in its query (pluginId, source). */
    public Pair<String, String> parseDownloadInfo(String url) {
        Uri uri = Uri.parse(url);
        String pluginIds = uri.getQueryParameter("pluginId");
        String source = uri.getQueryParameter("source");
        return new Pair<>(pluginIds == null ? "" : pluginIds, source == null ? "" : source);
    }

    /** A finished load of a plugin the host does not know. */
    public void reportDex2OatResult(String pluginName, boolean isForce, int errorCode, String source, long spentMs) {
        Map<String, Object> result = result(pluginName, isForce, errorCode, source, spentMs);
        AnalyticsReporter.report("dva_plugin_load_result", getGson().toJson(result));
    }

    /** A finished load of a known plugin, with its version and the host's extra text. */
    public void reportDex2OatStatus(String pluginName, String version, long spentMs, boolean isForce, int errorCode,
            String source, String extra) {
        Map<String, Object> result = result(pluginName, isForce, errorCode, source, spentMs);
        result.put("version", version);
        result.put("extra", extra);
        AnalyticsReporter.report("dva_plugin_load_result", getGson().toJson(result));
    }

    /** A finished install of a plugin the host does not know; flag: its first install. */
    public void reportDex2OatFlag(String pluginName, boolean isForce, int errorCode, String source, long spentMs,
            boolean flag) {
        Map<String, Object> result = result(pluginName, isForce, errorCode, source, spentMs);
        result.put("firstInstall", flag);
        AnalyticsReporter.report("dva_plugin_install_result", getGson().toJson(result));
    }

    /** A finished install of a known plugin, with its version; flag: its first install. */
    public void reportDex2OatFlagStatus(String pluginName, String version, long spentMs, boolean isForce,
            int errorCode, String source, boolean flag) {
        Map<String, Object> result = result(pluginName, isForce, errorCode, source, spentMs);
        result.put("version", version);
        result.put("firstInstall", flag);
        AnalyticsReporter.report("dva_plugin_install_result", getGson().toJson(result));
    }

    /**
     * Tells the plugin server that a feature of the dispatch task whose id the host's extra text
     * holds is now applied (type featureApplied).
     */
    public void applyFeature(String pluginName, String extra, String type) {
        int taskId;
        try {
            taskId = Integer.parseInt(extra);
        } catch (NumberFormatException e) {
            return;
        }
        api.getPluginService().reportFeature(taskId, pluginName, type).subscribe();
    }

    private static Map<String, Object> result(String pluginName, boolean isForce, int errorCode, String source,
            long spentMs) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("pluginName", pluginName);
        result.put("isForce", isForce);
        result.put("errorCode", errorCode);
        result.put("source", source);
        result.put("spentMs", spentMs);
        return result;
    }

    /** Installs a plugin version the server dispatched. */
    public static final class DispatchHub {
        public InstallRequest newTask() {
            return new InstallRequest();
        }
    }

    /** One dispatched install: the version, the plugin and the tag it came with. */
    public static final class InstallRequest {
        public int version;
        public String pluginName;
        public String tag;

        public InstallRequest withParams(int version, String pluginName, String tag) {
            this.version = version;
            this.pluginName = pluginName;
            this.tag = tag;
            return this;
        }

        public void submit() {
            Dva.instance().getPluginInstallManager().startInstall(pluginName);
        }
    }

    /** The plugin_install_result event. */
    public static final class InstallResult {
        public final long startTime;
        public final String pluginName;
        public final int resultCode;
        public final int state;
        public final String message;

        public InstallResult(long startTime, String pluginName, int resultCode, int state, String message) {
            this.startTime = startTime;
            this.pluginName = pluginName;
            this.resultCode = resultCode;
            this.state = state;
            this.message = message;
        }
    }

    /** The plugin_clean_result event. */
    public static final class CleanResult {
        public final String pluginName;
        public final int resultCode;
        public final boolean deleted;
        public final String message;

        public CleanResult(String pluginName, int resultCode, boolean deleted, String message) {
            this.pluginName = pluginName;
            this.resultCode = resultCode;
            this.deleted = deleted;
            this.message = message;
        }
    }

    /** The plugin_download_result event. */
    public static final class DownloadResultBean {
        public final String pluginName;
        public final boolean isSuccess;
        public final float patchRate;
        public final boolean isFeature;
        public final long costTime;
        public final String errorMsg;
        public final String downloadType;
        public final boolean isFirstInstall;
        public final String featureName;

        public DownloadResultBean(String pluginName, boolean isSuccess, float patchRate, boolean isFeature,
                long costTime, String errorMsg, String downloadType, boolean isFirstInstall, String featureName) {
            this.pluginName = pluginName;
            this.isSuccess = isSuccess;
            this.patchRate = patchRate;
            this.isFeature = isFeature;
            this.costTime = costTime;
            this.errorMsg = errorMsg;
            this.downloadType = downloadType;
            this.isFirstInstall = isFirstInstall;
            this.featureName = featureName;
        }
    }

    /** The plugin_increment_download event. */
    public static final class IncrementReportBean {
        public final String pluginName;
        public final String downloadType;
        public final String version;
        public final boolean isDownloaded;
        public final int errorCode;
        public final String featureName;
        public final long downloadCostFromAgeon;
        public final long startTimestamp;
        public final boolean isNewUser;
        public final float patchRate;
        public final boolean isFeature;
        public final float preDownloadPercent;
        public final String errorMsg;
        public final String pluginVersion;
        public final String pluginPath;
        public final boolean isSuccess;

        public IncrementReportBean(String pluginName, String downloadType, String version, boolean isDownloaded,
                int errorCode, String featureName, long downloadCostFromAgeon, long startTimestamp, boolean isNewUser,
                float patchRate, boolean isFeature, float preDownloadPercent, String errorMsg, String pluginVersion,
                String pluginPath, boolean isSuccess) {
            this.pluginName = pluginName;
            this.downloadType = downloadType;
            this.version = version;
            this.isDownloaded = isDownloaded;
            this.errorCode = errorCode;
            this.featureName = featureName;
            this.downloadCostFromAgeon = downloadCostFromAgeon;
            this.startTimestamp = startTimestamp;
            this.isNewUser = isNewUser;
            this.patchRate = patchRate;
            this.isFeature = isFeature;
            this.preDownloadPercent = preDownloadPercent;
            this.errorMsg = errorMsg;
            this.pluginVersion = pluginVersion;
            this.pluginPath = pluginPath;
            this.isSuccess = isSuccess;
        }
    }
}
