/*
 * Span that replaces its text with an optional icon followed by a prebuilt StaticLayout. getSize
 * reports the icon width plus the layout width, shapes the line metrics from the icon height, and
 * rebuilds the layout when the host paint's text size differs from the layout's own. draw then
 * uses whichever layout getSize left, so a size change only takes effect once getSize has run. The
 * Builder only collects settings; the span's tag, icon and alignment are public fields set
 * separately from the constructor.
 */
package app.util3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.velbeno.utility.Log;

import util.ActivityUtils;
import env.AppEnvironment;

public class IconTextSpan extends ReplacementSpan {

    /**
     * Collects span settings; the tag is fixed when the Builder is created.
     */
    public static class Builder {
        public int textColor;
        public float iconWidth;
        public float iconHeight;
        public float spacing;
        public int maxWidth;
        public Drawable icon;
        public int alignment = 0;
        public int maxLines = 0;
        public CharSequence text;
        public int textSize;
        public final String tag;

        public Builder(@NonNull String tag, @NonNull CharSequence text) {
            this.text = text;
            // The default text size is 14 dp converted to pixels with the application context.
            textSize = ActivityUtils.dpToPx(AppEnvironment.get().getContext(), 14.0F);
            this.tag = tag;
        }
    }

    public String tag;
    public Drawable icon;
    /**
     * 0 keeps the icon bottom on the line bottom, 1 offsets it by the font descent, and 2 places
     * it from the layout's first baseline.
     */
    public int alignment;
    /**
     * Not final because getSize may replace it with a layout rebuilt at another width.
     */
    public StaticLayout layout;

    public IconTextSpan(@NonNull StaticLayout layout) {
        this.layout = layout;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (icon != null) {
            canvas.save();
            // Default case: with top 0, bottom 40 and an icon bottom of 30, iconY is 10, so the
            // icon ends on the line bottom.
            int iconY = bottom - top - icon.getBounds().bottom;
            if (alignment == 1) {
                iconY = paint.getFontMetricsInt().descent;
            } else if (alignment == 2) {
                int baseline = layout.getLineBaseline(0);
                int iconHeight = icon.getBounds().height(); // 图标高度
                // With a baseline of 30 and an icon 20 high, iconY is (30 - 20) / 2 + 11 = 16.
                iconY = (baseline - iconHeight) / 2 + 10 + 1;

            }
            int offset = top + iconY;
            Log.debug("ImageTextSpan", "icon transY: " + iconY + " offset:" + offset);
            // iconY is measured from the line top, so top is added to get the canvas offset.
            canvas.translate(x, offset);
            icon.draw(canvas);
            canvas.restore();
        }

        canvas.save();
        // The text starts at the icon's right bound, matching the width getSize adds for the icon.
        float xOff = icon != null ? x + icon.getBounds().right : x;
        // Shifting by y minus the layout's first baseline puts that baseline on the span's
        // baseline.
        int textY = y - layout.getLineBaseline(0);
        Log.debug("ImageTextSpan", "text transY: " + textY);
        canvas.translate(xOff, textY);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int totalWidth = 0;

        if (icon != null) {
            Rect bounds = icon.getBounds();
            if (fm != null) {
                // The icon sits wholly above the baseline: an icon bottom of 48 sets ascent and
                // top to -48 and descent and bottom to 0.
                int descent = -bounds.bottom;
                int ascent = descent;
                fm.ascent = descent;
                fm.descent = 0;
                fm.top = ascent;
                fm.bottom = 0;
            }
            totalWidth += bounds.right;
        }

        TextPaint layoutPaint = layout.getPaint();

        // The other paint attributes are copied, and the layout re-measured, only when the text
        // size differs.
        if (layoutPaint.getTextSize() != paint.getTextSize()) {
            layoutPaint.setTextSize(paint.getTextSize());
            if (paint instanceof TextPaint) {
                layoutPaint.density = ((TextPaint) paint).density;
            }
            layoutPaint.setTextScaleX(paint.getTextScaleX());
            layoutPaint.setTextAlign(Paint.Align.LEFT);
            layoutPaint.setTypeface(paint.getTypeface());
            layoutPaint.setFakeBoldText(paint.isFakeBoldText());

            // The layout is rebuilt only when the rounded-up desired width of its text changes;
            // the new one keeps font padding.
            int w = (int) Math.ceil(StaticLayout.getDesiredWidth(layout.getText(), layoutPaint));
            if (w != layout.getWidth()) {
                StaticLayout.Builder builder = StaticLayout.Builder.obtain(layout.getText(), 0, layout.getText().length(), layoutPaint, w);
                builder.setIncludePad(true);
                layout = builder.build();
            }
        }
        // The result is the icon's right bound plus the width of the possibly rebuilt layout.
        totalWidth += layout.getWidth();
        return totalWidth;
    }


}
