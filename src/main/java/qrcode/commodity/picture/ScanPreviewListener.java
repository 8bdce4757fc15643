package qrcode.commodity.picture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.velbeno.plugin.qrcode.api.weight.ScanController;

import java.io.ByteArrayOutputStream;

import fj3.PictureData;

/**
 * Takes the preview frames the scan controller hands on (NV21) as pictures of the commodity page:
 * each becomes a bitmap published to the fragment's picture subject, where PicturePresenter shows
 * and uploads it. A frame that cannot be read publishes a picture without a bitmap.
 */
public final class ScanPreviewListener implements ScanController.PreviewListener {
    public final QRCodeCameraPreviewPresenter presenter;

    public ScanPreviewListener(QRCodeCameraPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        Bitmap bitmap = null;
        if (data != null && width > 0 && height > 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (new YuvImage(data, ImageFormat.NV21, width, height, null)
                    .compressToJpeg(new Rect(0, 0, width, height), 100, out)) {
                byte[] jpeg = out.toByteArray();
                bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            }
        }
        if (presenter.fragment.resultSubject != null) {
            presenter.fragment.resultSubject.onNext(new PictureData(bitmap, bitmap != null));
        }
    }
}
