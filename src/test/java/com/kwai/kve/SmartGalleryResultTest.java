/*
 * Checks the JSON that SmartGalleryResult writes for a selection, and how FlashFrame maps a
 * rotation angle to Rotation.
 */
package com.kwai.kve;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartGalleryResultTest {

    @Test
    public void aSelectionIsWrittenWithEachAssetsFeaturesAndTheCover() throws Exception {
        // Both interfaces are written as lambdas here: an asset supplies the string used as its
        // JSON key, and a result writes its features into the given writer.
        MediaAsset a = () -> "a.jpg";
        MediaAsset b = () -> "b.mp4";
        // LinkedHashMap keeps insertion order, so a.jpg comes before b.mp4 in the expected text.
        Map<MediaAsset, ThumbnailAnalyzeResult> selected = new LinkedHashMap<>();
        selected.put(a, out -> out.object().key("score").value(1).endObject());
        selected.put(b, out -> out.object().key("score").value(2).endObject());
        SmartGalleryResult result = new SmartGalleryResult(new ErrorInfo(), b, null, selected);
        assertEquals("{\"errorCode\":\"OK\",\"features\":{\"a.jpg\":{\"score\":1},\"b.mp4\":{\"score\":2}},"
                + "\"cover_path\":\"b.mp4\"}", result.toJson(null).toString());
    }

    @Test
    public void aFrameMapsOnlyQuarterTurnsToARotation() {
        ByteBuffer[] planes = {ByteBuffer.allocate(4)};
        FlashFrame frame = new FlashFrame(2, 2, 0.5, 90, planes, new int[] {2});
        assertEquals(Rotation.ROT90, frame.getRotation());
        // 90 maps to ROT90, while -90 maps to OTHER rather than being folded to 270.
        assertEquals(Rotation.OTHER, new FlashFrame(2, 2, 0, -90, planes, null).getRotation());
    }
}
