/*
 * Loads ColorStateList resources, with a per-Context cache used only below Android M.
 * loadColorStateList asks getCachedColorStateList first, then inflateColorStateList, storing a
 * fresh result through addCachedColorStateList and otherwise falling back to ContextCompat. The
 * cache maps each Context to a SparseArray of entries keyed by resource id, and each entry keeps
 * the Configuration it was built under so it is reused only while that configuration still
 * matches. All cache reads and writes hold sColorCacheLock.
 */
package app.colorcompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import java.util.WeakHashMap;

import androidx.appcompat.widget.ResourceManagerInternal;

@SuppressLint({"RestrictedAPI"})
public final class ColorStateListCompat {
    // Guards both the WeakHashMap and its SparseArrays, neither of which synchronizes on its own.
    public static final Object sColorCacheLock = new Object();
    // Contexts are held as weak keys, so a Context's entries vanish once it is collected; the map
    // starts with capacity 0.
    public static final WeakHashMap<Context, SparseArray<ColorStateListEntry>> sColorStateListCache = new WeakHashMap<>(0);
    public static final ThreadLocal<TypedValue> sTypedValue = new ThreadLocal<>();

    public static class ColorStateListEntry {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public ColorStateListEntry(@androidx.annotation.NonNull ColorStateList colorStateList, @androidx.annotation.NonNull Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }

    // Gives each thread one reusable TypedValue, created on first use, so isColorResource does not
    // allocate per call; calls on the same thread share and overwrite it.
    @androidx.annotation.NonNull
    public static TypedValue obtainTypedValue() {
        ThreadLocal<TypedValue> threadLocal = sTypedValue;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            TypedValue newTypedValue = new TypedValue();
            threadLocal.set(newTypedValue);
            return newTypedValue;
        }
        return typedValue;
    }

    public static Drawable getDrawable(@androidx.annotation.NonNull Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    public static boolean isColorResource(@androidx.annotation.NonNull Context context, int resId) {
        Resources resources = context.getResources();
        TypedValue obtainTypedValue = obtainTypedValue();
        // With resolveRefs set to true, references are followed, so an alias to a color reports
        // the final value's type.
        resources.getValue(resId, obtainTypedValue, true);
        int type = obtainTypedValue.type;
        // Plain color int types, not a color state list file
        return type >= 28 && type <= 31;
    }

    public static ColorStateList getCachedColorStateList(@androidx.annotation.NonNull Context context, int resId) {
        synchronized (sColorCacheLock) {
            SparseArray<ColorStateListEntry> sparseArray = sColorStateListCache.get(context);
            if (sparseArray != null && sparseArray.size() > 0) {
                ColorStateListEntry colorStateListEntry = sparseArray.get(resId);
                if (colorStateListEntry != null) {
                    // Example: an entry stored in portrait no longer matches after rotation, so it
                    // is removed and null is returned, making the caller inflate it again.
                    if (colorStateListEntry.configuration.equals(context.getResources().getConfiguration())) {
                        return colorStateListEntry.colorStateList;
                    }
                    // Cached under another configuration, drop it
                    sparseArray.remove(resId);
                }
            }
            return null;
        }
    }

    public static ColorStateList loadColorStateList(@androidx.annotation.NonNull Context context, int resId) {
        // On M and later the platform call is used directly, and the cache here is neither read
        // nor written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }
        ColorStateList cachedColorStateList = getCachedColorStateList(context, resId);
        if (cachedColorStateList != null) {
            return cachedColorStateList;
        }
        ColorStateList inflateColorStateList = inflateColorStateList(context, resId);
        if (inflateColorStateList != null) {
            addCachedColorStateList(context, resId, inflateColorStateList);
            return inflateColorStateList;
        }
        return ContextCompat.getColorStateList(context, resId);
    }

    public static ColorStateList inflateColorStateList(Context context, int resId) {
        // A plain color value has no XML to parse, so null sends loadColorStateList to its
        // ContextCompat fallback.
        if (isColorResource(context, resId)) {
            return null;
        }
        Resources resources = context.getResources();
        XmlResourceParser xml = resources.getXml(resId);
        try {
            return androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(resources, xml, context.getTheme());
        } catch (Exception unused) {
            return null;
        }
    }

    public static void addCachedColorStateList(@androidx.annotation.NonNull Context context, int resId, @androidx.annotation.NonNull ColorStateList colorStateList) {
        synchronized (sColorCacheLock) {
            SparseArray<ColorStateListEntry> sparseArray = sColorStateListCache.get(context);
            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
                sColorStateListCache.put(context, sparseArray);
            }
            // append falls back to put when the id is not larger than the last key, so entries
            // stay sorted and a repeated id replaces the old entry.
            sparseArray.append(resId, new ColorStateListEntry(colorStateList, context.getResources().getConfiguration()));
        }
    }
}
