/*
 * Checks what each InternalShareImageProcessorType builds. FRESCO and GLIDE map to their own
 * processors. Every type returns null from loadBitmap and preload for an image with no URLs. The
 * default processor decodes a local PNG given as the first file URI, and returns null when that
 * file does not exist. A TemporaryFolder rule supplies the files and deletes them after each test.
 */
package com.kwai.sharelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.kwai.sharelib.tools.image.processor.GlideImageProcessor;

import core.ImageProcessor;

import java.io.File;
import java.io.FileOutputStream;

import model.ShareImage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import processor.DefaultImageProcessor;
import processor.FrescoImageProcessor;

@RunWith(RobolectricTestRunner.class)
public class InternalShareImageProcessorTypeTest {
    /**
     * TemporaryFolder creates a fresh directory for each test and deletes it afterwards.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void eachTypeMakesItsProcessorAndNoUrlMeansNoLoad() {
        // toProcessor is Kotlin-internal, so Java calls it by its mangled name with the module
        // suffix.
        assertTrue(InternalShareImageProcessorType.FRESCO.toProcessor$kwaisharelib_release() instanceof FrescoImageProcessor);
        assertTrue(InternalShareImageProcessorType.GLIDE.toProcessor$kwaisharelib_release() instanceof GlideImageProcessor);
        ShareImage noUrl = new ShareImage();
        // An empty array, not null, so each processor sees an image with zero URLs.
        noUrl.imageUrls = new String[0];
        for (InternalShareImageProcessorType type : InternalShareImageProcessorType.values()) {
            ImageProcessor processor = type.toProcessor$kwaisharelib_release();
            // no URL: no request is made (Glide and Fresco are not even set up here)
            assertNull(type.name(), processor.loadBitmap(noUrl));
            assertNull(type.name(), processor.preload(noUrl));
        }
    }

    @Test
    public void defaultProcessorDecodesTheFirstUrl() throws Exception {
        File png = dir.newFile("share.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8x6 image written as PNG, so a width of 8 can be checked after decoding.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareImage image = new ShareImage();
        // The bitmap is expected from the first URL, the local file; the width check confirms it
        // came from that PNG.
        image.imageUrls = new String[] {png.toURI().toString(), "http://127.0.0.1:9/unused.png"};
        Bitmap bitmap = InternalShareImageProcessorType.DEFAULT.toProcessor$kwaisharelib_release().loadBitmap(image);
        assertNotNull(bitmap);
        assertEquals(8, bitmap.getWidth());
        // A URI to a file that was never created.
        image.imageUrls = new String[] {new File(dir.getRoot(), "missing.png").toURI().toString()};
        // The processor is constructed directly instead of through DEFAULT; a missing file gives
        // null instead of an exception.
        assertNull(new DefaultImageProcessor().loadBitmap(image));
    }
}
