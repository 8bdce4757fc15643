/*
 * Decoder points added through addPossibleResultPoint are kept in a locked list and trigger a
 * redraw. Each draw paints the points gathered since the last draw, then clears them, so a point
 * shows for one frame only. While resultBitmap is set, the dimming is darker and the bitmap fills
 * the frame instead.
 */
package com.velbeno.plugin.qrcode.api.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: a dimmed frame around the square scan area, the last result
 * bitmap when there is one, and the points the decoder has found.
 */
public final class ViewfinderView extends View {
    public Bitmap resultBitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPossibleResultPoint(ResultPoint point) {
        // The list is shared with onDraw, and postInvalidate can queue the redraw from any thread.
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Example: in a 1080x1920 view, side is 720 and the frame spans (180,600) to (900,1320).
        int side = Math.min(width, height) * 2 / 3;
        Rect frame = new Rect((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        paint.setColor(resultBitmap != null ? 0xB0000000 : 0x60000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        if (resultBitmap != null) {
            canvas.drawBitmap(resultBitmap, null, frame, paint);
            return;
        }
        paint.setColor(0xFFFFC107);
        synchronized (possibleResultPoints) {
            for (ResultPoint point : possibleResultPoints) {
                // Scales view coordinates into the frame, per axis: x 540 of width 1080 maps to
                // 180 + 360 = 540.
                canvas.drawCircle(frame.left + point.getX() * side / width, frame.top + point.getY() * side / height, 6f, paint);
            }
            possibleResultPoints.clear();
        }
    }
}
