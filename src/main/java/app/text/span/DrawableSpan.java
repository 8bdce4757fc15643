/*
 * Inline span that replaces a text range with a Drawable. It reports the bounds width as its
 * advance, widens the line's font metrics so the drawable fits, and draws it shifted to the
 * computed offset from the baseline. The constructor fixes alignment at 1, so the drawable sits on
 * the baseline.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public class DrawableSpan extends ReplacementSpan {
    public final int alignment;
    public final Drawable drawable;
    /**
     * width and height come from the drawable's bounds, so setBounds must be called before use, or
     * the span measures 0 by 0.
     */
    public int width;
    public int height;
    public Rect bounds;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    public void updateBounds() {
        this.bounds = this.drawable.getBounds();
        this.width = this.bounds.width();
        this.height = this.bounds.height();
    }

    public DrawableSpan(Drawable drawable) {
        this.drawable = drawable;
        this.alignment = 1;
        updateBounds();
    }

    // 0 aligns the drawable to the descent, 2 centers it, anything else sits it on the baseline.
    public final int getVerticalOffset(Paint.FontMetricsInt fontMetricsInt) {
        int alignment = this.alignment;
        if (alignment != 0) {
            return alignment != 2 ? -this.height : fontMetricsInt.ascent + ((fontMetricsInt.descent - fontMetricsInt.ascent - this.height) / 2);
        }
        return fontMetricsInt.descent - this.height;
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Bounds are reread on every measure, so a later setBounds takes effect at the next
        // layout.
        updateBounds();
        if (fontMetricsInt != null) {
            int verticalOffset = getVerticalOffset(fontMetricsInt);
            int bottomOffset = this.height + verticalOffset;
            // Example with ascent -20, descent 5 and a 30-high drawable on the baseline: the
            // offset of -30 widens ascent to -30, while the bottom at 0 leaves descent at 5.
            if (verticalOffset < fontMetricsInt.ascent) {
                fontMetricsInt.ascent = verticalOffset;
            }
            if (verticalOffset < fontMetricsInt.top) {
                fontMetricsInt.top = verticalOffset;
            }
            if (bottomOffset > fontMetricsInt.descent) {
                fontMetricsInt.descent = bottomOffset;
            }
            if (bottomOffset > fontMetricsInt.bottom) {
                fontMetricsInt.bottom = bottomOffset;
            }
        }
        return this.width;
    }

    @Override // android.text.style.ReplacementSpan
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint's own metrics and the height from the last measure place the drawable, and the
        // second translate restores the canvas for later drawing.
        paint.getFontMetricsInt(this.fontMetrics);
        int verticalOffset = y + getVerticalOffset(this.fontMetrics);
        canvas.translate(x, verticalOffset);
        this.drawable.draw(canvas);
        canvas.translate(-x, -verticalOffset);
    }
}
