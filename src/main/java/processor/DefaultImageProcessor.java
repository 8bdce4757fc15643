package processor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.net.URL;

import core.ImageProcessor;

import model.ShareImage;

import kotlin.collections.ArraysKt;

/**
 * Loads share pictures with no image library: the first of image.imageUrls is read and decoded
 * directly. Nothing is cached, so preload does nothing.
 */
public final class DefaultImageProcessor implements ImageProcessor {

    @Override
    public Bitmap loadBitmap(ShareImage image) {
        String url = ArraysKt.firstOrNull(image.imageUrls);
        if (url == null) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Uri preload(ShareImage image) {
        return null;
    }
}
