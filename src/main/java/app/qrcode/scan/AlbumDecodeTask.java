/*
 * Decodes a QR code from a picked album image on a background thread and hands the first result to
 * the presenter's scan-result subject. doInBackground turns the file into a Uri, decodes the
 * bitmap, runs the synchronous QR decoder, logs the outcome and recycles the bitmap. Below Android
 * R the Uri is a file Uri. From R on, it is a MediaStore lookup by file name, gated by a privacy
 * check. onPostExecute forwards result[0] wrapped in a ProcessResult with the flag true; null or
 * empty results go nowhere.
 */
package app.qrcode.scan;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.velbeno.gifshow.fragment.DialogAsyncTask;

import java.io.File;

import upload.ServiceHolder;
import logging.AppLogger;
import media.BitmapUtils;
import media.MediaStoreUtils;
import privacy.PrivacyPermissionChecker;
import app.qrcode3.QrSyncDecoder;
import process.ProcessResult;
import scanlog.QrScanConfig;

public class AlbumDecodeTask extends DialogAsyncTask<Void, DecodeRet[]> {
    public final File imageFile;

    public final AlbumClickPresenter presenter;

    public AlbumDecodeTask(
            AlbumClickPresenter presenter,
            androidx.fragment.app.FragmentActivity activity,
            File imageFile) {
        super(activity);
        this.presenter = presenter;
        this.imageFile = imageFile;
    }

    @Override
    public DecodeRet[] doInBackground(Void... param) {
        // PatchProxyResult.class is the marker for an unhandled call; any other value replaces the
        // whole decode.
        Object applyResult = PatchProxy.applyOneRefs(param, this, AlbumDecodeTask.class, "1");
        if (applyResult != PatchProxyResult.class) {
            return (DecodeRet[]) applyResult;
        }
        // A missing file returns null, which onPostExecute drops without notifying anyone.
        if (!imageFile.exists()) {
            AppLogger.warn(
                    "QRCodeScanAlbumClickPresenter", "album doInBackground file is not exit");
            return null;
        }
        int sdk_int = Build.VERSION.SDK_INT;
        Uri ou = null;
        // Before API level R the file path is wrapped directly; from R on the image has to be
        // found through MediaStore instead.
        if (sdk_int < Build.VERSION_CODES.R) {
            ou = Uri.fromFile(imageFile);
        } else {
            PrivacyPermissionChecker checker = PrivacyPermissionChecker.INSTANCE;
            // The check result is reported whether or not access is granted; a denial ends the
            // task with null.
            boolean allowed = checker.isAllowed("search_scan");
            checker.report("MediaUriManager#queryMedia", "search_scan", allowed);
            if (!allowed) {
                return null;
            }
            ou = MediaStoreUtils.queryImageUri(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageFile.getName());
        }
        // A null Uri from either branch ends the task with null before any bitmap is decoded.
        if (ou == null) {
            return null;
        }
        Bitmap bitmap = BitmapUtils.decodeUri(ou);
        // A new ServiceHolder is passed for each decode; only rets[0] is looked at, both in the
        // log below and in onPostExecute.
        DecodeRet[] rets = QrSyncDecoder.decodeQrCode(bitmap, QrScanConfig.getDetectConfig(), new ServiceHolder());
        if (rets == null || rets.length == 0 || rets[0] == null) {
            AppLogger.warn("QRCodeScanAlbumClickPresenter", "album image result failed");
        } else {
            AppLogger.info(
                    "QRCodeScanAlbumClickPresenter",
                    "album bitmap result = : "
                            + rets[0].getDetectType().val()
                            + " isDetected: "
                            + rets[0].getDetectFlag());
        }
        // Recycled only after the decoder and the log are done with it; the DecodeRet array is
        // what the task returns.
        if (bitmap != null) {
            bitmap.recycle();
        }
        return rets;
    }

    @Override
    public void onPostExecute(final DecodeRet[] result) {
        if (PatchProxy.applyVoidOneRefs(result, this, AlbumDecodeTask.class, "2")) {
            return;
        }
        // super.onPostExecute runs before the result is forwarded.
        super.onPostExecute(result);
        // A presenter-level check can suppress forwarding. Otherwise, only a non-empty array with
        // a non-null first entry reaches subscribers.
        if (!PatchProxy.applyVoidOneRefs(result, presenter, AlbumClickPresenter.class, "7")
                && result != null && result.length > 0 && result[0] != null) {
            presenter.scanResultSubject.onNext(new ProcessResult(result[0], true));
        }
    }
}
