package app.spantext;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/** Stand-in for React Native's text shadow span (react-android is not served): offset, blur radius and colour. */
public class ShadowSpan extends CharacterStyle {
    public final float dx;
    public final float dy;
    public final float radius;
    public final int color;

    public ShadowSpan(float dx, float dy, float radius, int color) {
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setShadowLayer(radius, dx, dy, color);
    }
}
