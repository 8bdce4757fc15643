package testing;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

/** Images of 2D codes for the readers: black modules on white, four pixels a module, a quiet zone of four modules. */
public final class CodeImages {
    private CodeImages() {
    }

    public static BinaryBitmap of(BitMatrix matrix) {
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
}
