/*
 * Checks that an ImageDetailItem holding android.graphics.Rect bounds survives Java serialization.
 * The item is written to a byte array with ObjectOutputStream and read back, and its image URL
 * must come through unchanged.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailItemTest {

    @Test
    public void itemWithBoundsIsWrittenAndReadAsSerializable() throws Exception {
        ImageDetailItem item = ImageDetailItem.create("1", "https://h/a.jpg", "", "", new Rect(0, 0, 10, 10), new Rect(),
                1f, 10f, 10f, false);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the stream, so the buffered object data is flushed into the
        // byte array before it is read back.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(item);
        }
        ImageDetailItem read = (ImageDetailItem) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("https://h/a.jpg", read.imageUrl);
    }
}
