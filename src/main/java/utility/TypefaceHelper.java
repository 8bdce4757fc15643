package utility;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's fonts, shipped in its assets under their file names (alte-din.ttf, ...).
 */
public final class TypefaceHelper {
    private TypefaceHelper() {
    }

    public static Typeface create(String fontFile, Context context) {
        return Typeface.createFromAsset(context.getAssets(), fontFile);
    }
}
