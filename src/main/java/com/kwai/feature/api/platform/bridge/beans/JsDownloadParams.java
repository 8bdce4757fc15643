package com.kwai.feature.api.platform.bridge.beans;

/**
 * Param of the web bridge's download and installApk calls (see jsbridge.DeviceBridge).
 */
public class JsDownloadParams {
}
