package barcode.reader;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixWriter;

import java.util.Collections;

import org.junit.Test;

public class DataMatrixReaderTest {

    private static BinaryBitmap image(BitMatrix matrix) {
        int scale = 4;
        int w = (matrix.getWidth() + 8) * scale;
        int h = (matrix.getHeight() + 8) * scale;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int mx = x / scale - 4;
                int my = y / scale - 4;
                boolean black = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight()
                        && matrix.get(mx, my);
                pixels[y * w + x] = black ? 0xff000000 : 0xffffffff;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
    }

    private static BitMatrix code(String text) {
        return new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0);
    }

    @Test
    public void findsAndDecodesADataMatrixCode() throws Exception {
        Result result = new DataMatrixReader().decode(image(code("hello")));
        assertEquals("hello", result.getText());
        assertEquals(BarcodeFormat.DATA_MATRIX, result.getBarcodeFormat());
        assertEquals(4, result.getResultPoints().length);
    }

    @Test
    public void pureBarcodeHintSkipsCornerSearch() throws Exception {
        Result result = new DataMatrixReader().decode(image(code("merchant 42")),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
        assertEquals("merchant 42", result.getText());
        assertEquals(0, result.getResultPoints().length);
    }

    @Test(expected = NotFoundException.class)
    public void blankImageHasNoCode() throws Exception {
        new DataMatrixReader().decode(image(new BitMatrix(40, 40)));
    }
}
