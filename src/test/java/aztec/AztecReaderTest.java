package aztec;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

public class AztecReaderTest {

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

    @Test
    public void decodesAnAztecCode() throws Exception {
        BitMatrix code = new AztecWriter().encode("hello", BarcodeFormat.AZTEC, 0, 0);
        assertEquals("hello", new AztecReader().decode(image(code)).getText());
    }

    @Test(expected = NotFoundException.class)
    public void blankImageHasNoCode() throws Exception {
        new AztecReader().decode(image(new BitMatrix(40, 40)));
    }
}
