package app.download;

import com.velbeno.gifshow.photo.download.api.response.DownloadPhotoInfoResponse;

import app.download.model.PrepareInfo;

/** Follows one photo download: prepare, pending, the info response, start, progress and the end. */
public interface DownloadCallback {
    void onCancel();

    void onError(Throwable error);

    void onPending();

    void onPrepare(PrepareInfo prepareInfo);

    void onProgress(float progress);

    void onResponse(DownloadPhotoInfoResponse downloadPhotoInfoResponse);

    void onStart();

    void onSuccess();
}
