package app.spantext;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Stand-in for React Native's letter spacing span (react-android is not served): the spacing comes
 * in pixels and is set as ems of the paint's text size.
 */
public class TextLetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public TextLetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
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
        if (!Float.isNaN(letterSpacing) && paint.getTextSize() > 0) {
            paint.setLetterSpacing(letterSpacing / paint.getTextSize());
        }
    }
}
