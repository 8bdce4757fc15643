package com.velbeno.image.fresco.wrapper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

import app.util3.ResUtil;

/** Turns Fresco's decoded images into drawables that outlive their pipeline reference. */
public final class FrescoWrapper {
    private FrescoWrapper() {
    }

    /** A still image as a BitmapDrawable of a copy of its bitmap; null for anything else. */
    public static Drawable toDrawable(CloseableReference<CloseableImage> reference) {
        if (reference == null || !reference.isValid()) {
            return null;
        }
        CloseableImage image = reference.get();
        if (!(image instanceof CloseableStaticBitmap)) {
            return null;
        }
        Bitmap bitmap = ((CloseableStaticBitmap) image).getUnderlyingBitmap();
        Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
        return new BitmapDrawable(ResUtil.getResources2(), copy);
    }
}
