/*
 * Draws a drawable inline in text at a size that can change, reporting only its width to the
 * layout. The size starts at the drawable's intrinsic size. setSize updates width, height and the
 * drawable's bounds together.
 */
package imagespan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An icon in text, drawn at a set size and centred on the line; text is its accessible source. */
public class IconImageSpan extends ImageSpan {
    public int width;
    public int height;

    public IconImageSpan(Drawable drawable, String text) {
        super(drawable, text, ALIGN_BASELINE);
        width = drawable.getIntrinsicWidth();
        height = drawable.getIntrinsicHeight();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        getDrawable().setBounds(0, 0, width, height);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Only the width is returned and fm is left unchanged, so the line height comes from the
        // surrounding text, not from the icon.
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        canvas.save();
        // Centres the icon vertically in the line. For example, with top 0, bottom 40 and height
        // 24, the icon starts at 8, leaving 8 pixels above it and 8 below.
        canvas.translate(x, top + (bottom - top - height) / 2f);
        getDrawable().draw(canvas);
        canvas.restore();
    }
}
