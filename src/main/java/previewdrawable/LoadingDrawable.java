/*
 * Draws a loading ring centred in its bounds: a full circle as the track and, over it, an arc
 * whose sweep follows the drawable's level out of 10000, starting at the top. Each level change
 * invalidates the drawable so draw runs again. At level 0 or 10000 nothing is drawn.
 */
package previewdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;


/**
 * The progress image of a loading preview: a ring in the middle whose arc grows with the load
 * progress, which the image library gives as the drawable's level (0 to 10000). It hides when the
 * load is done.
 */
public class LoadingDrawable extends android.graphics.drawable.Drawable {
    /**
     * Full scale of the level: the arc covers level / MAX_LEVEL of a full turn.
     */
    private static final int MAX_LEVEL = 10000;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingDrawable() {
        // Both paints only stroke, 6 px wide, so the ring is an outline, not a filled disc.
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(6);
        trackPaint.setColor(0x66FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(6);
        progressPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning true tells Drawable that its look changed; invalidateSelf asks the host to
        // call draw again with the new level.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        int level = getLevel();
        if (level <= 0 || level >= MAX_LEVEL) {
            return;
        }
        Rect bounds = getBounds();
        // The radius is a tenth of the shorter side: bounds of 500 x 300 give radius 30, a ring 60
        // across at the centre.
        float radius = Math.min(bounds.width(), bounds.height()) / 10f;
        RectF ring = new RectF(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        canvas.drawOval(ring, trackPaint);
        // -90 starts at 12 o'clock and the arc sweeps clockwise. Level 2500 gives 360 * 2500 /
        // 10000 = 90 degrees, a quarter ring. With useCenter false only the arc is drawn, not a
        // wedge.
        canvas.drawArc(ring, -90, 360f * level / MAX_LEVEL, false, progressPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        trackPaint.setAlpha(alpha);
        progressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        trackPaint.setColorFilter(colorFilter);
        progressPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the ring covers only part of the bounds and the rest stays
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
