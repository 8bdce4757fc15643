/*
 * Round-trips text through ZXing's AztecWriter and AztecReader, and checks that an image with no
 * code gives NotFoundException.
 */
package aztec;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import testing.CodeImages;

public class AztecReaderTest {

    @Test
    public void decodesAnAztecCode() throws Exception {
        // A requested size of 0 by 0 leaves the matrix at the writer's own minimum size.
        BitMatrix code = new AztecWriter().encode("hello", BarcodeFormat.AZTEC, 0, 0);
        assertEquals("hello", new AztecReader().decode(CodeImages.of(code)).getText());
    }

    @Test(expected = NotFoundException.class)
    public void blankImageHasNoCode() throws Exception {
        // A new 40 by 40 BitMatrix has no set bits, so the reader finds no symbol.
        new AztecReader().decode(CodeImages.of(new BitMatrix(40, 40)));
    }
}
