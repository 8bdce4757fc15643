/*
 * Consumes download-info responses from the default request path in the downloader. When the
 * server permits the download the response is handed to the callback; when it denies it, only the
 * error message toast appears.
 */
package app.photo.download;

import com.velbeno.gifshow.photo.download.api.response.DownloadPhotoInfoResponse;

import downloadinfo.DownloadInfoCallback;

import io.reactivex.functions.Consumer;

import app.toast.KsToast;
import com.kuaishou.llmerchant.R;

public final class DownloadInfoFallbackConsumer implements Consumer {
    public final DownloadInfoCallback callback;

    public DownloadInfoFallbackConsumer(DownloadInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        DownloadInfoCallback callback = this.callback;
        DownloadPhotoInfoResponse response = (DownloadPhotoInfoResponse) obj;
        if (!response.mPhotoDownloadDeny) {
            // A null callback is tolerated, since the downloader builds this consumer even without
            // one.
            if (callback != null) {
                callback.onSuccess(response);
            }
        } else {
            KsToast.show(R.style.toast_style_alert, response.mErrorMsg);
        }
    }
}
