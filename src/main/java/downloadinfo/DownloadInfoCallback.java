package downloadinfo;

import com.velbeno.gifshow.photo.download.api.response.DownloadPhotoInfoResponse;

/** Told the download info of a photo once the server allows the download. */
public interface DownloadInfoCallback {
    void onSuccess(DownloadPhotoInfoResponse response);

    default void onFailure() {
    }
}
