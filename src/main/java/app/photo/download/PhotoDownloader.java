/*
 * Chooses where downloaded photos and videos are saved and fetches the server's download info for
 * a photo. fetchDownloadInfo runs the request on a background scheduler and delivers results on
 * the main scheduler, through a consumer that either passes the response to the callback or shows
 * the denial message. A request source resolved for the photo takes priority over the caller's
 * default request. Only the default request gets the extra error handling: code 205 becomes a
 * synthetic success, and other server errors are also logged.
 */
package app.photo.download;

import android.os.Environment;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.chat.components.utils.FileNameUtils;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.photo.download.api.response.DownloadPhotoInfoResponse;
import com.velbeno.retrofit.model.KwaiException;

import downloadinfo.DownloadInfoCallback;

import app.downloadsource.DownloadRequestSource;

import errors.ProgressCallback;

import response.ResponseMapper;

import io.reactivex.Observable;

import response.ApiResponse;

import executor.BackgroundExecutor;

import route.RouteDefinition;

import app.util3.JsonObjectBuilder;

import io.reactivex.internal.functions.Functions;

import java.io.File;

public class PhotoDownloader {


    /**
     * Uses DCIM/Camera when that folder exists and otherwise falls back to DCIM itself; it never
     * creates the folder.
     */
    public static File getCameraDir() {
        Object applied = PatchProxy.apply(null, PhotoDownloader.class, "6");
        if (applied != PatchProxyResult.class) {
            return (File) applied;
        }
        File cameraDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        return cameraDir.exists() ? cameraDir :
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    /**
     * A null photo counts as not owned.
     */
    public static boolean isOwnPhoto(QPhoto photo) {
        Object applied = PatchProxy.applyOneRefs(photo, null, PhotoDownloader.class, "5");
        if (applied != PatchProxyResult.class) {
            return (Boolean) applied;
        }
        if (photo != null && photo.isMine()) {
            return true;
        }
        return false;
    }

    public static File getPhotoFile(QPhoto photo) {
        Object applied = PatchProxy.applyOneRefs(photo, null, PhotoDownloader.class, "7");
        if (applied != PatchProxyResult.class) {
            return (File) applied;
        }
        // Appending the current time in milliseconds gives each download its own name; for
        // example, id abc at time 123 gives abc123.jpg.
        String localPhotoName = photo.getPhotoId() + System.currentTimeMillis() + ".jpg";
        return new File(getCameraDir(), localPhotoName);
    }

    public static File getVideoFile(QPhoto photo) {
        Object applied = PatchProxy.applyOneRefs(photo, null, PhotoDownloader.class, "9");
        if (applied != PatchProxyResult.class) {
            return (File) applied;
        }
        return new File(getCameraDir(), getVideoFileName(photo));
    }

    private static String getVideoFileName(QPhoto photo) {
        Object applied = PatchProxy.applyOneRefs(photo, null, PhotoDownloader.class, "8");
        if (applied != PatchProxyResult.class) {
            return (String) applied;
        }
        // Unlike photo names, video names carry no timestamp, so the same photo always maps to the
        // same .mp4 path.
        return FileNameUtils.toFileName(photo.getPhotoId()) + ".mp4";
    }

    public static boolean isMp4File(File downloadFile) {
        Object applied = PatchProxy.applyOneRefs(downloadFile, null, PhotoDownloader.class, "14");
        if (applied != PatchProxyResult.class) {
            return (Boolean) applied;
        }
        // A null file returns false, and the suffix test is case-sensitive, so .MP4 does not
        // match.
        if (downloadFile != null && downloadFile.getAbsolutePath().endsWith(".mp4")) {
            return true;
        }
        return false;
    }

    public static void fetchDownloadInfo(Observable<ApiResponse<DownloadPhotoInfoResponse>> defaultRequest, final DownloadInfoCallback callback, final QPhoto photo) {
        if (PatchProxy.applyVoidThreeRefs(defaultRequest, callback, photo, null, PhotoDownloader.class, "2")) {
            return;
        }
        // A non-null resolved request replaces defaultRequest entirely, and defaultRequest is then
        // left untouched.
        Observable<ApiResponse<DownloadPhotoInfoResponse>> resolveRequest =
                DownloadRequestSource.resolve(photo);
        if (resolveRequest != null) {
            // With no callback, the resolved request is not subscribed here at all.
            if (callback != null) {
                // Errors on this path go to a ProgressCallback with no overrides, so they get only
                // its default handling.
                resolveRequest.map(new ResponseMapper<>())
                        .subscribeOn(BackgroundExecutor.toScheduler(AsyncThreadFactory.create()))
                        .observeOn(RouteDefinition.mainScheduler).doOnNext(new DownloadInfoConsumer(callback))
                        .subscribe(Functions.emptyConsumer(), new ProgressCallback() {
                        });
            }
            return;
        }
        // The fallback consumer is built even with a null callback; it skips the callback itself
        // but still shows the denial toast.
        defaultRequest.map(new ResponseMapper<>()).subscribeOn(BackgroundExecutor.toScheduler(AsyncThreadFactory.create())).observeOn(RouteDefinition.mainScheduler).doOnNext(new DownloadInfoFallbackConsumer(callback)).subscribe(Functions.emptyConsumer(), new ProgressCallback() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.applyVoidOneRefs(throwable, this, getClass(), "1")) {
                    return;
                }
                // Only KwaiException gets special handling; any other error gets the default
                // handling alone.
                if (throwable instanceof KwaiException) {
                    KwaiException exception = (KwaiException) throwable;
                    // 205: download is allowed and needs no watermark
                    if (callback != null && exception.mErrorCode == 205) {
                        // Swaps the error for a synthetic success, so the callback proceeds as if
                        // the server had allowed the download without a watermark.
                        notifyWatermarkNotNeeded(callback);
                        return;
                    }
                    // Default handling runs first, and then the failure is logged with the server
                    // error code as type and element type 7. The photo's entity is read here, so
                    // this path needs a non-null photo.
                    super.accept(throwable);
                    JsonObjectBuilder resultJson = JsonObjectBuilder.create();
                    resultJson.putNumber("type", exception.getErrorCode());
                    PhotoDownloadLogger.logElementEvent(photo.mEntity, "PHOTO_DOWNLOAD_FAIL_TOAST", resultJson.toJson(), 7);
                    return;
                }
                super.accept(throwable);
            }
        });
    }

    /**
     * Response fields not set here keep their defaults, and a null callback makes this a no-op.
     */
    private static void notifyWatermarkNotNeeded(DownloadInfoCallback callback) {
        if (PatchProxy.applyVoidOneRefs(callback, null, PhotoDownloader.class, "3")) {
            return;
        }
        DownloadPhotoInfoResponse response = new DownloadPhotoInfoResponse();
        response.mPhotoDownloadDeny = false;
        response.mNotNeedWaterMark = true;
        if (callback != null) {
            callback.onSuccess(response);
        }
    }
}
