/*
 * setPercent stores a clamped value and asks for a redraw. onDraw reads it and reuses one RectF,
 * first for the ring and then, shrunk, for the sector.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A disc that fills clockwise from the top as a pie sector, by percent (0 to 100).
 */
public class SectorProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float percent;

    public SectorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.WHITE);
        sectorPaint.setColor(Color.WHITE);
    }

    public void setPercent(float percent) {
        // Clamped into range: 150 becomes 100 and -5 becomes 0.
        this.percent = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, ringPaint);
        // Shrinks by twice the stroke on every side, leaving a gap between ring and sector.
        bounds.inset(inset * 2, inset * 2);
        // Starts at -90°, the top, and sweeps percent × 3.6 degrees: 25 gives 90°.
        canvas.drawArc(bounds, -90f, percent * 3.6f, true, sectorPaint);
    }
}
