/*
 * Draw and measure both go through applyFakeBold, so measured width matches drawn width. The
 * overrides skip StyleSpan's own handling, so the style argument does not change the paint.
 */
package app.util3;

import android.text.TextPaint;
import android.text.style.StyleSpan;

/**
 * 自定义 StyleSpan, 以假粗体方式绘制, 不改变 typeface
 */
public class FakeBoldStyleSpan extends StyleSpan {
    public FakeBoldStyleSpan(int style) {
        super(style);
    }

    public final void applyFakeBold(TextPaint paint) {
        paint.setFakeBoldText(true);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyFakeBold(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyFakeBold(paint);
    }
}
