package app.spantext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Stand-in for React Native's inline view placeholder span (react-android is not served): keeps
 * room of the given size in the text for the view of reactTag, which is laid out over it; the span
 * draws nothing itself.
 */
public class InlineViewSpan extends ReplacementSpan {
    public final int reactTag;
    public final int width;
    public final int height;

    public InlineViewSpan(int reactTag, int width, int height) {
        this.reactTag = reactTag;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            fm.ascent = -height;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
}
