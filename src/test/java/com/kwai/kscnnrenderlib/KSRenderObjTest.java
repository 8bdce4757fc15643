/*
 * Exercises KSRenderObj's Java-side handling of image frames and of the head segmentation output,
 * with no native model involved. The first test adds a 2x3 frame with four channels and puts the
 * resulting image into mHeadSegOut. It then checks that getHeadSegOut hands back a copy with the
 * same size and bytes. The second test checks the empty cases: an empty mask, an empty buffer and
 * an empty model input.
 */
package com.kwai.kscnnrenderlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;
import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KSRenderObjTest {

    @Test
    public void addedFrameComesBackAsACopiedHeadSegMask() {
        YCNNModelInfo.YCNNModelConfig config = new YCNNModelInfo.YCNNModelConfig();
        KSRenderObj render = KSRenderObj.createRender(config);
        assertSame(config, render.mModelConfig);

        LinkedList<YCNNComm.KSImage> images = new LinkedList<>();
        // 2 * 3 * 4 = 24 bytes for width 2, height 3 and four channels. Byte 5 is set to 9 so the
        // copy's content can be checked later.
        ByteBuffer frame = ByteBuffer.allocateDirect(2 * 3 * 4);
        frame.put(5, (byte) 9);
        // After the buffer come width, height, channel, then the range's left and top, as the
        // assertions here and the channel check below confirm.
        render.addKSImage(images, frame, 2, 3, 4, 7, 8);
        YCNNComm.KSImage image = images.getFirst();
        assertEquals(7, image.range.left);
        assertEquals(8, image.range.top);
        assertEquals(2, image.range.width);
        assertEquals(3, image.range.height);

        // The native side writes the mask into mHeadSegOut; here the frame stands for it.
        render.mHeadSegOut.seg = image;
        YCNNModelInfo.KSHeadSegOut out = new YCNNModelInfo.KSHeadSegOut();
        assertEquals(0, render.getHeadSegOut(out));
        assertEquals(2, out.seg.width);
        assertEquals(3, out.seg.height);
        assertEquals(4, out.seg.channel);
        // assertNotSame shows a new buffer was made, while a limit of 24 and byte 5 still holding
        // 9 show the size and content carried over.
        assertNotSame(frame, out.seg.buffer);
        assertEquals(24, out.seg.buffer.limit());
        assertEquals(9, out.seg.buffer.get(5));
    }

    @Test
    public void emptyMaskKeepsTheCallersBufferAndEmptyBufferClonesToNull() {
        KSRenderObj render = new KSRenderObj();
        YCNNModelInfo.KSHeadSegOut out = new YCNNModelInfo.KSHeadSegOut();
        ByteBuffer mine = ByteBuffer.allocate(4);
        out.seg.buffer = mine;
        // A fresh render object has no mask, so getHeadSegOut must leave the buffer the caller put
        // in out.seg untouched.
        render.getHeadSegOut(out);
        assertSame(mine, out.seg.buffer);
        assertNull(KSRenderObj.cloneByteBuffer(ByteBuffer.allocate(0)));
        assertEquals(0, render.runModelBuffer(new YCNNModelInfo.YCNNModelIn()));
    }
}
