/*
 * Encodes text with ZXing's DataMatrixWriter, turns it into an image through CodeImages, and
 * decodes it with DataMatrixReader. The tests cover the normal detector path, the PURE_BARCODE
 * hint and an empty image.
 */
package barcode.reader;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;

import java.util.Collections;

import org.junit.Test;
import testing.CodeImages;

public class DataMatrixReaderTest {

    private static BitMatrix code(String text) {
        return new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0);
    }

    @Test
    public void findsAndDecodesADataMatrixCode() throws Exception {
        Result result = new DataMatrixReader().decode(CodeImages.of(code("hello")));
        assertEquals("hello", result.getText());
        assertEquals(BarcodeFormat.DATA_MATRIX, result.getBarcodeFormat());
        // The detector path returns the four corner points it located.
        assertEquals(4, result.getResultPoints().length);
    }

    @Test
    public void pureBarcodeHintSkipsCornerSearch() throws Exception {
        // With PURE_BARCODE the reader takes the bits straight from the image instead of running
        // the detector, so the result carries no points.
        Result result = new DataMatrixReader().decode(CodeImages.of(code("merchant 42")),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
        assertEquals("merchant 42", result.getText());
        assertEquals(0, result.getResultPoints().length);
    }

    @Test(expected = NotFoundException.class)
    public void blankImageHasNoCode() throws Exception {
        new DataMatrixReader().decode(CodeImages.of(new BitMatrix(40, 40)));
    }
}
