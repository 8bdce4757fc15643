package com.velbeno.gifshow.photo.download.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's answer to a photo download request: whether the download is refused (with the
 * message to show), and whether the saved copy needs no watermark.
 */
public class DownloadPhotoInfoResponse implements Serializable {
    @SerializedName("photoDownloadDeny")
    public boolean mPhotoDownloadDeny;
    @SerializedName("notNeedWaterMark")
    public boolean mNotNeedWaterMark;
    @SerializedName("errorMsg")
    public String mErrorMsg;
}
