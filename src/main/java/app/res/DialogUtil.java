/*
 * Fetches a drawable resource for a context through ContextCompat, which handles differences
 * between Android versions.
 */
package app.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource look-ups for dialogs and bars.
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
