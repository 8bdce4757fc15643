package com.kwai.sdk.kbar.qrdetection;

/**
 * Stand-in for the KBar SDK's record of one frame offered for upload.
 */
public class UploadInfo {

    public final DecodeRet[] results;

    public final int width;

    public final int height;

    public UploadInfo(DecodeRet[] results, int width, int height) {
        this.results = results;
        this.width = width;
        this.height = height;
    }
}
