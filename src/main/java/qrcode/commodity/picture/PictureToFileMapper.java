/*
 * Maps a PictureData to an Observable. It copies the bitmap into a mutable ARGB_8888 bitmap and
 * compresses it, keeping the result as the thumbnail. It writes that bitmap at quality 100 into a
 * new file in the cache directory and attaches the file to the same PictureData. If no file is
 * produced, the stream fails with the "not recognized" message, which UploadErrorConsumer then
 * handles.
 */
package qrcode.commodity.picture;

import android.graphics.Bitmap;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.BitmapUtil;

import app.util3.ResUtil;

import storage.StorageProvider;

import fj3.PictureData;

import util.files.FileCacheSizer;

import io.reactivex.Observable;

import logging.AppLogger;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;

import locator.ServiceLocator;

import qrutil.QrImageUtils;
import com.kuaishou.llmerchant.R;

/**
 * 拷贝图片并保存为文件
 */
public final class PictureToFileMapper implements Function {
    /**
     * Stateless, so one shared instance serves every upload chain.
     */
    public static final PictureToFileMapper INSTANCE = new PictureToFileMapper();

    @Override
    public final Object apply(Object shownPicture) {
        PictureData pictureData = (PictureData) shownPicture;
        // copy() creates a new bitmap, so compression never touches the bitmap shown in
        // pictureImage.
        Bitmap bitmap = QrImageUtils.compressBitmap(pictureData.bitmap.copy(Bitmap.Config.ARGB_8888, true));
        // PictureUploadMapper reads this thumbnail's width and height for the upload request.
        pictureData.thumbnail = bitmap;
        File qrCodePictureFile = null;
        // A patched result supplies the file directly; otherwise the file is written only when
        // compression returned a bitmap.
        Object proxyFile = PatchProxy.applyOneRefs(bitmap, null, QrImageUtils.class, "5");
        if (proxyFile != PatchProxyResult.class) {
            qrCodePictureFile = (File) proxyFile;
        } else if (bitmap != null) {
            try {
                AppLogger.info("QRCodeImageUtils", bitmap.getWidth() + "=w--h=" + bitmap.getHeight());
                Object proxyDir = PatchProxy.apply(null, QrImageUtils.class, "1");
                // The target directory comes from a patch if one answers; otherwise it is the
                // cache directory of the located StorageProvider.
                File file = FileCacheSizer.newCacheFile(proxyDir != PatchProxyResult.class
                        ? (File) proxyDir
                        : ((StorageProvider) ServiceLocator.getService(-1504323719)).getCacheDir());
                BitmapUtil.saveToFile(bitmap, file.getAbsolutePath(), 100);
                AppLogger.info("QRCodeImageUtils",
                        "bitmap filepath = " + file.getAbsolutePath() + "--size=" + file.length());
                qrCodePictureFile = file;
            } catch (IOException e) {
                AppLogger.info("QRCodeImageUtils", "getFileFromBitmap failed " + e);
            }
        }
        pictureData.file = qrCodePictureFile;
        // The error's message is a plain string rather than a KwaiException, so
        // UploadErrorConsumer shows the network or upload-failed toast instead of this text.
        return qrCodePictureFile == null
                ? Observable.error(new Exception(ResUtil.getString(R.string.qrscan_picture_not_recognized)))
                : Observable.just(pictureData);
    }
}
