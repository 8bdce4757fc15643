/*
 * Round-trips a BatchMessage through the nano protobuf runtime, then reads its repeated int field
 * from packed encoding to show both wire forms decode to the same values.
 */
package proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatchMessageTest {

    @Test
    public void roundTripsItsFieldsAndReadsPackedValues() throws Exception {
        BatchMessage message = new BatchMessage();
        message.initParams = new KrnInitParams[]{new KrnInitParams(), new KrnInitParams()};
        message.pageMetrics = new PageMetrics();
        message.values = new int[]{1, 300};
        byte[] bytes = MessageNano.toByteArray(message);
        // Two empty messages (2 bytes each), an empty one (2 bytes) and the values unpacked (5 bytes).
        assertEquals(11, bytes.length);
        BatchMessage read = MessageNano.mergeFrom(new BatchMessage(), bytes);
        assertEquals(2, read.initParams.length);
        assertNotNull(read.pageMetrics);
        // The values are written unpacked, one tag per value, yet read back the same.
        assertArrayEquals(new int[]{1, 300}, read.values);

        // Field 3 packed: tag 26, length 3, then 1 and 300.
        BatchMessage packed = MessageNano.mergeFrom(new BatchMessage(), new byte[]{26, 3, 1, (byte) 0xac, 2});
        assertArrayEquals(new int[]{1, 300}, packed.values);
    }
}
