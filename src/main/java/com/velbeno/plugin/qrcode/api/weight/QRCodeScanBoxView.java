package com.velbeno.plugin.qrcode.api.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.scan.model.ImageBoxesInfo;

/**
 * The frame drawn over the camera preview: a square scan box (offset from the top) with a moving
 * scan line, or, when picking a product, the boxes found in the picture with the main one picked.
 */
public class QRCodeScanBoxView extends View {
    /** Told when the boxes have been shown (their appear animation has ended). */
    public interface OnBoxAnimationListener {
        void onAnimationEnd();
    }

    public final List<ImageBoxesInfo.ImageBox> commodityBoxes = new ArrayList<>();
    public ImageBoxesInfo.ImageBox selectedBox;
    /** A picture drawn inside the scan box (e.g. the last decoded code), or null. */
    public Bitmap scanBoxBitmap;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private PreviewMaskStatus maskStatus = PreviewMaskStatus.SCAN_CODE;
    private OnBoxAnimationListener boxAnimationListener;
    private ValueAnimator scanAnimator;
    private float scanLineFraction;
    private int topOffset;

    public QRCodeScanBoxView(Context context) {
        this(context, null);
    }

    public QRCodeScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
        linePaint.setColor(0xFFFF5000);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        maskPaint.setColor(0x99000000);
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        invalidate();
    }

    /** The side of the square scan box: two thirds of the view's width. */
    public int getRectHeight() {
        return getWidth() * 2 / 3;
    }

    /** The scan box in the coordinates of a preview of the given height laid over this view. */
    public Rect getScanRect(int previewHeight) {
        int side = getRectHeight();
        int left = (getWidth() - side) / 2;
        int top = topOffset > 0 ? topOffset : (previewHeight - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    public void setMaskStatus(PreviewMaskStatus status) {
        maskStatus = status;
        invalidate();
    }

    public void setOnBoxAnimationListener(OnBoxAnimationListener listener) {
        boxAnimationListener = listener;
    }

    /** Shows the boxes found in the picture; the main box is the picked one. */
    public void setImageBoxes(List<ImageBoxesInfo.ImageBox> boxes) {
        commodityBoxes.clear();
        selectedBox = null;
        if (boxes != null) {
            commodityBoxes.addAll(boxes);
            for (ImageBoxesInfo.ImageBox box : boxes) {
                if (box.mIsMainBox) {
                    selectedBox = box;
                }
            }
        }
        invalidate();
        if (boxAnimationListener != null) {
            OnBoxAnimationListener listener = boxAnimationListener;
            post(listener::onAnimationEnd);
        }
    }

    public void startScanAnimation() {
        stopScanAnimation();
        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(2000L);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.addUpdateListener(animation -> {
            scanLineFraction = (Float) animation.getAnimatedValue();
            invalidate();
        });
        scanAnimator.start();
    }

    public void stopScanAnimation() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScanAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskStatus == PreviewMaskStatus.SELECT_COMMODITY) {
            for (ImageBoxesInfo.ImageBox box : commodityBoxes) {
                framePaint.setColor(box == selectedBox ? 0xFFFF5000 : Color.WHITE);
                canvas.drawRect(box.left, box.top, box.right, box.bottom, framePaint);
            }
            framePaint.setColor(Color.WHITE);
            return;
        }
        Rect rect = getScanRect(getHeight());
        canvas.drawRect(0, 0, getWidth(), rect.top, maskPaint);
        canvas.drawRect(0, rect.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, maskPaint);
        canvas.drawRect(rect.right, rect.top, getWidth(), rect.bottom, maskPaint);
        canvas.drawRect(rect, framePaint);
        if (scanBoxBitmap != null) {
            canvas.drawBitmap(scanBoxBitmap, null, rect, null);
        } else if (scanAnimator != null) {
            float y = rect.top + rect.height() * scanLineFraction;
            canvas.drawLine(rect.left, y, rect.right, y, linePaint);
        }
    }
}
