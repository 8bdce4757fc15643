package com.velbeno.image.fresco.wrapper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Receives the stages of one image load: progress, the drawable and the decoded bitmap.
 * Implementations that need only some of them hand the others to {@code ze3.ImageCallbackDefaults}.
 */
public interface ImageCallback {

    void onProgress(float progress);

    void onCompleted(Drawable drawable);

    void onCompletedBitmap(Bitmap bitmap);
}
