/*
 * An ImageSpan whose image is drawn moved by fixed pixel offsets. Its reported width grows by
 * offsetX, so the shifted image keeps room on its line.
 */
package ui.search;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An ImageSpan drawn shifted by offsetX, offsetY pixels from where its alignment puts it. */
public class OffsetImageSpan extends ImageSpan {
    public final int offsetX;
    public final int offsetY;

    public OffsetImageSpan(Drawable drawable, int offsetX, int offsetY, int verticalAlignment) {
        super(drawable, verticalAlignment);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Only the width changes: a 20 px wide drawable with offsetX 4 takes 24 px. offsetY adds
        // no height to fm.
        return super.getSize(paint, text, start, end, fm) + offsetX;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        // All three vertical coordinates move by offsetY, so ImageSpan aligns the image as usual
        // and the whole result is then shifted down.
        super.draw(canvas, text, start, end, x + offsetX, top + offsetY, y + offsetY, bottom + offsetY, paint);
    }
}
