package app.spantext;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Stand-in for React Native's line height span (react-android is not served): each line gets the
 * given height in pixels, the difference shared above and below the glyphs. NaN leaves lines as
 * they are.
 */
public class CustomLineHeightSpan implements LineHeightSpan {
    public final float height;

    public CustomLineHeightSpan(float height) {
        this.height = height;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        if (Float.isNaN(height)) {
            return;
        }
        int extra = (int) Math.ceil(height) - (fm.descent - fm.ascent);
        fm.ascent -= extra / 2;
        fm.descent += extra - extra / 2;
        fm.top = fm.ascent;
        fm.bottom = fm.descent;
    }
}
