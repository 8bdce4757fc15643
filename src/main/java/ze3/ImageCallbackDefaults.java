package ze3;

import android.graphics.drawable.Drawable;

import com.velbeno.image.fresco.wrapper.ImageCallback;

/** The default bodies of {@link ImageCallback}: a stage the callback does not handle is ignored. */
public final class ImageCallbackDefaults {

    private ImageCallbackDefaults() {
    }

    public static void onProgress(ImageCallback callback, float progress) {
    }

    public static void onCompleted(ImageCallback callback, Drawable drawable) {
    }
}
