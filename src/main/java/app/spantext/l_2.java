package app.spantext;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * The custom fonts that KRN text can use, by family name.
 */
public final class l_2 {
    private static final l_2 INSTANCE = new l_2();

    public final Map<String, Typeface> fonts = new HashMap<>();

    public static l_2 c() {
        return INSTANCE;
    }

    /** Adds the font resource under the family name. */
    public void a(Context context, String family, int fontId) {
        fonts.put(family, ResourcesCompat.getFont(context, fontId));
    }
}
