/*
 * Mutable record of one plugin download, serialised by Gson under the snake_case names given in
 * each SerializedName. The constructor gives the strings non-null defaults and sets the timestamp
 * and cost fields it lists to -1, so an unset time can be told apart from zero; the boolean, int
 * and float fields start at Java's false and 0. Each setter updates a single field, and only the
 * two string setters route through PatchProxy.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class PluginDownloadReport {
    @SerializedName(value = "plugin_name")
    @NotNull
    public String pluginName;

    @SerializedName(value = "download_type")
    @NotNull
    public String downloadType;

    @SerializedName(value = "is_success")
    public boolean isSuccess;

    @SerializedName(value = "is_feature")
    public boolean isFeature;

    @SerializedName(value = "is_main_process")
    public boolean isMainProcess;

    @SerializedName(value = "is_first_install")
    public boolean isFirstInstall;

    @SerializedName(value = "is_downloaded")
    public boolean isDownloaded;

    @SerializedName(value = "is_new_user")
    public boolean isNewUser;

    @SerializedName(value = "error_code")
    public int errorCode;

    @SerializedName(value = "patch_rate")
    public float patchRate;

    @SerializedName(value = "pre_download_percent")
    public float preDownloadPercent;

    @SerializedName(value = "download_priority")
    public int downloadPriority;

    /**
     * Stays -1 until a cost is set through setDownloadCostFromAgeon.
     */
    @SerializedName(value = "download_cost_from_ageon")
    public long downloadCostFromAgeon;

    @SerializedName(value = "app_launch_timestamp")
    public long appLaunchTimestamp;

    @SerializedName(value = "app_launch_finish_timestamp")
    public long appLaunchFinishTimestamp;

    @SerializedName(value = "start_timestamp")
    public long startTimestamp;

    @SerializedName(value = "downloaded_timestamp")
    public long downloadedTimestamp;

    @SerializedName(value = "installed_timestamp")
    public long installedTimestamp;

    @SerializedName(value = "loaded_timestamp")
    public long loadedTimestamp;

    /**
     * The constructor does not assign uiPriorityCostTime, so unlike the other times it starts at
     * 0.
     */
    @SerializedName(value = "ui_priority_cost_time")
    public long uiPriorityCostTime;

    @SerializedName(value = "cost_time")
    public long costTime;

    @SerializedName(value = "error_msg")
    @NotNull
    public String errorMsg;

    @SerializedName(value = "patch_cost")
    public long patchCost;

    public PluginDownloadReport() {
        // If PatchProxy handles construction, none of the defaults below are assigned here, and
        // the fields keep their Java initial values.
        if (PatchProxy.applyVoid(this, PluginDownloadReport.class, "1")) {
            return;
        }
        pluginName = "";
        // downloadType starts as normal until setDownloadType replaces it.
        downloadType = "normal";
        // Each -1 below marks a time or cost not yet recorded; for example, a report sent before
        // setDownloadedTimestamp carries downloaded_timestamp -1.
        downloadCostFromAgeon = -1L;
        appLaunchTimestamp = -1L;
        appLaunchFinishTimestamp = -1L;
        startTimestamp = -1L;
        downloadedTimestamp = -1L;
        installedTimestamp = -1L;
        loadedTimestamp = -1L;
        costTime = -1L;
        errorMsg = "";
        patchCost = -1L;
    }

    /**
     * Returns -1 until a start time is stored in the public field.
     */
    public final long getStartTimestamp() {
        return startTimestamp;
    }

    public final void setDownloadCostFromAgeon(long downloadCost) {
        this.downloadCostFromAgeon = downloadCost;
    }

    public final void setDownloadPriority(int priority) {
        this.downloadPriority = priority;
    }

    /**
     * The string setters consult PatchProxy first and leave the field unchanged when it handles
     * the call.
     */
    public final void setDownloadType(@NotNull String type) {
        if (PatchProxy.applyVoidOneRefs(type, this, PluginDownloadReport.class, "3")) {
            return;
        }
        this.downloadType = type;
    }

    public final void setDownloadedTimestamp(long timestamp) {
        this.downloadedTimestamp = timestamp;
    }

    public final void setErrorCode(int code) {
        this.errorCode = code;
    }

    public final void setErrorMsg(@NotNull String message) {
        if (PatchProxy.applyVoidOneRefs(message, this, PluginDownloadReport.class, "4")) {
            return;
        }
        this.errorMsg = message;
    }

    public final void setPreDownloadPercent(float percent) {
        this.preDownloadPercent = percent;
    }

    public final void setSuccess(boolean success) {
        this.isSuccess = success;
    }
}
