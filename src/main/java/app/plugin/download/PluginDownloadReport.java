package app.plugin.download;

import com.kwai.robust.PatchProxy;

import json.JsonKey;

import org.jetbrains.annotations.NotNull;

public final class PluginDownloadReport {
    @JsonKey(value = "plugin_name")
    @NotNull
    public String pluginName;

    @JsonKey(value = "download_type")
    @NotNull
    public String downloadType;

    @JsonKey(value = "is_success")
    public boolean isSuccess;

    @JsonKey(value = "is_feature")
    public boolean isFeature;

    @JsonKey(value = "is_main_process")
    public boolean isMainProcess;

    @JsonKey(value = "is_first_install")
    public boolean isFirstInstall;

    @JsonKey(value = "is_downloaded")
    public boolean isDownloaded;

    @JsonKey(value = "is_new_user")
    public boolean isNewUser;

    @JsonKey(value = "error_code")
    public int errorCode;

    @JsonKey(value = "patch_rate")
    public float patchRate;

    @JsonKey(value = "pre_download_percent")
    public float preDownloadPercent;

    @JsonKey(value = "download_priority")
    public int downloadPriority;

    @JsonKey(value = "download_cost_from_ageon")
    public long downloadCostFromAgeon;

    @JsonKey(value = "app_launch_timestamp")
    public long appLaunchTimestamp;

    @JsonKey(value = "app_launch_finish_timestamp")
    public long appLaunchFinishTimestamp;

    @JsonKey(value = "start_timestamp")
    public long startTimestamp;

    @JsonKey(value = "downloaded_timestamp")
    public long downloadedTimestamp;

    @JsonKey(value = "installed_timestamp")
    public long installedTimestamp;

    @JsonKey(value = "loaded_timestamp")
    public long loadedTimestamp;

    @JsonKey(value = "ui_priority_cost_time")
    public long uiPriorityCostTime;

    @JsonKey(value = "cost_time")
    public long costTime;

    @JsonKey(value = "error_msg")
    @NotNull
    public String errorMsg;

    @JsonKey(value = "patch_cost")
    public long patchCost;

    public PluginDownloadReport() {
        // If a patch handles construction, none of the defaults below are assigned, and the String
        // fields stay null.
        if (PatchProxy.applyVoid(this, PluginDownloadReport.class, "1")) {
            return;
        }
        pluginName = "";
        // downloadType starts as "normal" rather than empty; setDownloadType replaces it.
        downloadType = "normal";
        // -1 marks each timestamp and cost as not yet recorded. uiPriorityCostTime is not set
        // here, so it starts at 0.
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

    public final long getStartTimestamp() {
        return startTimestamp;
    }

    public final void setDownloadCostFromAgeon(long j) {
        this.downloadCostFromAgeon = j;
    }

    public final void setDownloadPriority(int i) {
        this.downloadPriority = i;
    }

    public final void setDownloadType(@NotNull String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, PluginDownloadReport.class, "3")) {
            return;
        }
        this.downloadType = str;
    }

    public final void setDownloadedTimestamp(long j) {
        this.downloadedTimestamp = j;
    }

    public final void setErrorCode(int i) {
        this.errorCode = i;
    }

    public final void setErrorMsg(@NotNull String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, PluginDownloadReport.class, "4")) {
            return;
        }
        this.errorMsg = str;
    }

    public final void setPreDownloadPercent(float f) {
        this.preDownloadPercent = f;
    }

    public final void setSuccess(boolean z) {
        this.isSuccess = z;
    }
}
