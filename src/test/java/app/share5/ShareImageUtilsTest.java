/*
 * Robolectric test for ShareImageUtils: a synchronous fetch of a file that does not exist returns
 * null, and a cover source with inline base64 image data decodes to a bitmap.
 */
package app.share5;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.CoverRequest;

@RunWith(RobolectricTestRunner.class)
public class ShareImageUtilsTest {

    @Test
    public void aBadAddressGivesNoBitmapAndInlineDataIsDecoded() {
        // The fetch gives null rather than throwing when the file is missing, with a wait of 1.
        assertNull(ShareImageUtils.fetchBitmapSync(
                ImageRequestBuilder.newBuilderWithSource(Uri.parse("file:///no/such/cover.jpg")).build(), 1L));

        CoverRequest.ShareImageSource source = new CoverRequest.ShareImageSource();
        // The same PNG string that ShareBitmapFactoryTest writes as its origin file.
        source.mImageData = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAADCAIAAAA2iEnWAAAAEElEQVR4nGP4z8AARAwoFABE0AX7pM/egAAAAABJRU5ErkJggg==";
        assertNotNull(ShareImageUtils.loadCoverBitmap(source));
    }
}
