package postwork;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.photo.download.api.response.DownloadPhotoInfoResponse;

import io.reactivex.Observable;

import response.ApiResponse;

/**
 * Download info of a photo that a post work of this device made: the author's own file, so the
 * download is allowed and needs no watermark, without asking the server.
 */
public final class PostWorkDownloadHelper {
    private PostWorkDownloadHelper() {
    }

    public static Observable<ApiResponse<DownloadPhotoInfoResponse>> getDownloadInfo(QPhoto photo) {
        DownloadPhotoInfoResponse response = new DownloadPhotoInfoResponse();
        response.mPhotoDownloadDeny = false;
        response.mNotNeedWaterMark = true;
        return Observable.just(new ApiResponse<>(response, 1, null));
    }
}
