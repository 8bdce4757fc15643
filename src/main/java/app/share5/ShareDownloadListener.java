/*
 * Redeclares each DownloadCallback method with nullability on the error, prepare info and response
 * parameters, which gives the share flow a single listener type for download state and outcome.
 */
package app.share5;

import com.velbeno.gifshow.photo.download.api.response.DownloadPhotoInfoResponse;

import org.jetbrains.annotations.Nullable;

import app.download.model.PrepareInfo;

import app.download.DownloadCallback;

public interface ShareDownloadListener extends DownloadCallback {
    @Override
    void onCancel();

    @Override
    void onError(@Nullable Throwable error);

    @Override
    void onPending();

    @Override
    void onPrepare(@Nullable PrepareInfo prepareInfo);

    @Override
    void onProgress(float progress);

    @Override
    void onResponse(@Nullable DownloadPhotoInfoResponse downloadPhotoInfoResponse);

    @Override
    void onStart();

    @Override
    void onSuccess();
}
