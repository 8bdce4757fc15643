package com.velbeno.gifshow.commercial.model;

/**
 * One app (APK) download of an ad, as the ad download controller hands it out.
 */
public class APKDownloadTask {
    /** Where a download task stands. */
    public enum DownloadStatus {
    }
}
