package app.util;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Reads styled attributes from a context's theme.
 */
public final class AttrUtils {
    private AttrUtils() {
    }

    /** The resource id that the theme gives the attribute at index of attrs, or 0 when it gives none. */
    public static int getAttr(Context context, int[] attrs, int index) {
        TypedArray array = context.obtainStyledAttributes(attrs);
        try {
            return array.getResourceId(index, 0);
        } finally {
            array.recycle();
        }
    }
}
