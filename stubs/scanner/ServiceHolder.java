// Stands in for ML Kit's BarcodeScanner, which no registry here serves: scans an NV21 frame for
// QR codes with ZXing and gives the found codes as a completed task.
package scanner;

import android.graphics.Point;

import com.google.android.gms.tasks.c_2;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import barcode.BarcodeResult;
import image.FrameInput;

public class ServiceHolder {
    private final ServiceOptions options;

    ServiceHolder(ServiceOptions options) {
        this.options = options;
    }

    /**
     * Only QR codes are sought and the options go unread, unlike ML Kit's scanner, which reads all
     * its formats unless its options narrow them.
     */
    public c_2<List<BarcodeResult>> scan(FrameInput frame) {
        List<BarcodeResult> found = new ArrayList<>();
        ByteBuffer buffer = frame.data.duplicate();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(bytes, frame.width, frame.height, 0, 0, frame.width, frame.height, false);
            for (Result result : new QRCodeMultiReader().decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)))) {
                ResultPoint[] resultPoints = result.getResultPoints();
                Point[] points = new Point[resultPoints == null ? 0 : resultPoints.length];
                for (int i = 0; i < points.length; i++) {
                    points[i] = new Point((int) resultPoints[i].getX(), (int) resultPoints[i].getY());
                }
                found.add(new BarcodeResult(result.getText(), points));
            }
        } catch (NotFoundException e) {
            // No code in this frame.
        }
        return new c_2<>(found);
    }
}
