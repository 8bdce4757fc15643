package com.kwai.feature.api.platform.bridge.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Param of the web bridge's download and installApk calls (see jsbridge.DeviceBridge).
 */
public class JsDownloadParams {
    @SerializedName("url")
    public String mUrl;
    @SerializedName("taskId")
    public long mTaskId;
}
