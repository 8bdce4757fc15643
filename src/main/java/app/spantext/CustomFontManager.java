package app.spantext;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * The custom fonts that KRN text can use, by family name.
 */
public final class CustomFontManager {
    private static final CustomFontManager INSTANCE = new CustomFontManager();

    public final Map<String, Typeface> fonts = new HashMap<>();

    public static CustomFontManager getInstance() {
        return INSTANCE;
    }

    /** Adds the font resource under the family name. */
    public void addCustomFont(Context context, String family, int fontId) {
        fonts.put(family, ResourcesCompat.getFont(context, fontId));
    }
}
