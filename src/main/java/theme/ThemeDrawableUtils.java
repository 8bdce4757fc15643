/*
 * Loads a drawable resource and returns a copy tinted with a colour resource.
 */
package theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * A drawable tinted with a colour resource.
 */
public final class ThemeDrawableUtils {
    private ThemeDrawableUtils() {
    }

    public static Drawable getTintedDrawable(Context context, int drawableId, int colorId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // A null result from getDrawable is passed straight back, untinted.
        if (drawable == null) {
            return null;
        }
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorId));
        return drawable;
    }
}
