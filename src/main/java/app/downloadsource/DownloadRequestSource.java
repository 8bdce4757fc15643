package app.downloadsource;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.photo.download.api.response.DownloadPhotoInfoResponse;

import io.reactivex.Observable;
import response.ApiResponse;

/**
 * Another source of a photo's download info, asked before the default request. This app has none,
 * so every photo uses the default request.
 */
public final class DownloadRequestSource {
    private DownloadRequestSource() {
    }

    public static Observable<ApiResponse<DownloadPhotoInfoResponse>> resolve(QPhoto photo) {
        return null;
    }
}
