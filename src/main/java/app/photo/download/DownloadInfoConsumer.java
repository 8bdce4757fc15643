/*
 * Handles each download-info response on the subscriber side. An allowed response goes to the
 * callback, and a denied one shows the server's error message as an alert toast instead.
 */
package app.photo.download;

import com.velbeno.gifshow.photo.download.api.response.DownloadPhotoInfoResponse;

import downloadinfo.DownloadInfoCallback;

import io.reactivex.functions.Consumer;

import app.toast.KsToast;
import com.kuaishou.llmerchant.R;

public final class DownloadInfoConsumer implements Consumer {
    public final DownloadInfoCallback callback;

    public DownloadInfoConsumer(DownloadInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        DownloadInfoCallback callback = this.callback;
        DownloadPhotoInfoResponse response = (DownloadPhotoInfoResponse) obj;
        if (!response.mPhotoDownloadDeny) {
            // With a null callback an allowed response is dropped without any effect.
            if (callback != null) {
                callback.onSuccess(response);
            }
        } else {
            KsToast.show(R.style.toast_style_alert, response.mErrorMsg);
        }
    }
}
