/*
 * Plain holder for a drawable resource id, the loaded Drawable and its size limits, plus a static
 * cache from int keys to soft references that the garbage collector may clear under memory
 * pressure.
 */
package app.util3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import java.lang.ref.SoftReference;

import androidx.annotation.NonNull;

public class ResourceDrawable {
    public int placeholderWidth;
    public int placeholderHeight;
    public boolean loaded;
    public int resId;
    public Drawable drawable;
    public Context context;
    public int maxWidth;
    public int maxHeight;
    public static SparseArray<SoftReference<Drawable>> drawableCache = new SparseArray<>();

    public ResourceDrawable(@NonNull Context context) {
        this.context = context;
    }

    public ResourceDrawable(@NonNull Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
