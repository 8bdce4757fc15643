package app.spantext;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Stand-in for React Native's font style span (react-android is not served): font size in pixels,
 * weight (700 and above is bold), style ("italic") and family. A family is looked for as
 * fonts/&lt;family&gt;.ttf in the app's assets, else among the system fonts. -1 and null leave the
 * paint's own value.
 */
public class TextCustomStyleSpan extends MetricAffectingSpan {
    public final int fontSize;
    public final int fontWeight;
    public final String fontStyle;
    public final String fontFamily;
    public final AssetManager assetManager;

    public TextCustomStyleSpan(int fontSize, int fontWeight, String fontStyle, String fontFamily, AssetManager assetManager) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontFamily = fontFamily;
        this.assetManager = assetManager;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        if (fontSize != -1) {
            paint.setTextSize(fontSize);
        }
        Typeface base = paint.getTypeface();
        int style = base != null ? base.getStyle() : Typeface.NORMAL;
        if (fontWeight != -1) {
            style = fontWeight >= 700 ? style | Typeface.BOLD : style & ~Typeface.BOLD;
        }
        if (fontStyle != null) {
            style = "italic".equals(fontStyle) ? style | Typeface.ITALIC : style & ~Typeface.ITALIC;
        }
        Typeface typeface = fontFamily != null ? Typeface.create(familyTypeface(), style) : Typeface.create(base, style);
        paint.setTypeface(typeface);
        paint.setFakeBoldText((style & Typeface.BOLD) != 0 && (typeface.getStyle() & Typeface.BOLD) == 0);
    }

    private Typeface familyTypeface() {
        if (assetManager != null) {
            try {
                return Typeface.createFromAsset(assetManager, "fonts/" + fontFamily + ".ttf");
            } catch (RuntimeException e) {
                // not an asset font: a system family
            }
        }
        return Typeface.create(fontFamily, Typeface.NORMAL);
    }
}
