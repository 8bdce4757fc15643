/*
 * Checks that protobuf nano messages survive a write and read. A SyncRequest with two items and a
 * version is turned into bytes and merged into a fresh instance. A StatusMessage shows two further
 * behaviours: a message left at all defaults encodes to zero bytes, and a known state value reads
 * back as written while an unknown one comes back as 0.
 */
package app.proto;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.proto2.MessageHolder;

@RunWith(RobolectricTestRunner.class)
public class SyncRequestTest {

    /**
     * Builds one item from a name and a value, so that each array element below fits in a single
     * expression.
     */
    private static SyncItem item(String name, String value) {
        SyncItem item = new SyncItem();
        item.name = name;
        item.value = value;
        return item;
    }

    @Test
    public void syncRequestRoundTripsItemsAndVersion() throws Exception {
        SyncRequest request = new SyncRequest();
        // The second item has an empty value, and after reading only its name is checked.
        request.items = new SyncItem[] {item("a", "1"), item("b", "")};
        request.version = 5L;

        // Merging into a new, empty instance means every field that is read back can only have
        // come from the encoded bytes.
        SyncRequest read = MessageNano.mergeFrom(new SyncRequest(), MessageNano.toByteArray(request));

        assertEquals(2, read.items.length);
        assertEquals("a", read.items[0].name);
        assertEquals("1", read.items[0].value);
        assertEquals("b", read.items[1].name);
        assertEquals(5L, read.version);
    }

    @Test
    public void zeroStatusMessageWritesNothingAndUnknownStateIsDropped() throws Exception {
        // A message whose fields are all at their defaults encodes to an empty array, so an empty
        // array is valid input and decodes to that same default message.
        assertEquals(0, MessageNano.toByteArray(new MessageHolder.StatusMessage()).length);

        MessageHolder.StatusMessage message = new MessageHolder.StatusMessage();
        message.state = 3;
        message.timestamp = 42L;
        MessageHolder.StatusMessage read = MessageNano.mergeFrom(new MessageHolder.StatusMessage(),
                MessageNano.toByteArray(message));
        assertEquals(3, read.state);
        assertEquals(42L, read.timestamp);

        // The same message is reused with only its state changed, so timestamp 42 stays set. The
        // test expects 3 to come back intact but 99 to come back as the default 0.
        message.state = 99;
        read = MessageNano.mergeFrom(new MessageHolder.StatusMessage(), MessageNano.toByteArray(message));
        assertEquals(0, read.state);
    }
}
