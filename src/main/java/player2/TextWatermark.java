/*
 * Draws text centered on a given bitmap in place and returns that same bitmap.
 */
package player2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

import screen.DimenUtil;

public final class TextWatermark {
    public static Integer cachedFontSize;
    public static int defaultScreenWidth = 1080;
    public static Float cachedDensity;

    public static Bitmap drawCenteredText(Resources resources, Bitmap bitmap, @androidx.annotation.NonNull String text) {
        Canvas canvas = new Canvas(bitmap);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        // 24sp is converted to pixels, so the size follows screen density and the user's font
        // scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24.0f, DimenUtil.getDisplayMetrics(resources)));
        paint.setColor(resources.getColor(android.R.color.black));
        // Color -1 is opaque white, which gives a light shadow two pixels wide, shifted one pixel
        // down, behind the black text.
        paint.setShadowLayer(2.0f, 0.0f, 1.0f, -1);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // With CENTER alignment x is the middle of the text, but y is the baseline, so on a
        // 1080x1920 bitmap the text centers at x 540 and sits above y 960.
        canvas.drawText(text, (float) (bitmap.getWidth() / 2), (float) (bitmap.getHeight() / 2), paint);
        return bitmap;
    }
}
