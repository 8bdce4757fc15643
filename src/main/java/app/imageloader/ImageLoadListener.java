/*
 * Receives the outcome of an image load: the source uri, the drawable and a success flag.
 */
package app.imageloader;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

public interface ImageLoadListener {
    void onLoaded(@NonNull Uri uri, Drawable drawable, boolean success);
}
