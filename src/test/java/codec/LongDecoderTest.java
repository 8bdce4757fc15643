/*
 * Checks that LongDecoder.decodeLong rejects text that does not stand for eight bytes and puts
 * that text in the exception message.
 */
package codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LongDecoderTest {

    @Test
    public void textThatIsNotEightBytesIsRefusedByName() {
        try {
            LongDecoder.decodeLong("QUJD");
            fail();
        } catch (RuntimeException e) {
            assertEquals("fail to decode: QUJD", e.getMessage());
        }
    }
}
