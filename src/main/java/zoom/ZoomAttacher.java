package zoom;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Pinch, drag and tap handling of a zoomable image view. It keeps the zoom as a matrix that the
 * view draws its image through (getDrawMatrix), between a minimum scale of 1 (the image as its
 * scale type fits it) and a maximum of 3.
 */
public class ZoomAttacher {
    private static final float MINIMUM_SCALE = 1.0f;
    private static final float MEDIUM_SCALE = 1.75f;
    private static final float MAXIMUM_SCALE = 3.0f;

    private final View view;
    private final Matrix matrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.FIT_CENTER;
    private ViewTapListener onViewTapListener;
    private gesture.ScaleListener scaleListener;

    public ZoomAttacher(View view) {
        this.view = view;
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The image moves only while it is larger than the view.
                if (getScale() > MINIMUM_SCALE) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    view.invalidate();
                }
                return true;
            }
        });
        gestureDetector.setOnDoubleTapListener(new ZoomDoubleTapListener(this));
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale() * detector.getScaleFactor();
                setScale(Math.max(MINIMUM_SCALE, Math.min(MAXIMUM_SCALE, scale)), detector.getFocusX(), detector.getFocusY());
                if (scaleListener != null) {
                    scaleListener.onTransform(getScale(), detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
    }

    /** Hands the view's touch events to the gesture detectors; always consumes them. */
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public View getView() {
        return view;
    }

    public Matrix getDrawMatrix() {
        return matrix;
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Zooms to scale around the point (focusX, focusY) of the view; the minimum scale recentres. */
    public void setScale(float scale, float focusX, float focusY) {
        if (scale <= MINIMUM_SCALE) {
            matrix.reset();
        } else {
            float factor = scale / getScale();
            matrix.postScale(factor, factor, focusX, focusY);
        }
        view.invalidate();
    }

    /** Back to the minimum scale, as a new image shows. */
    public void reset() {
        matrix.reset();
        view.invalidate();
        if (scaleListener != null) {
            scaleListener.onReset();
        }
    }

    /** Told of each pinch step and of each reset. */
    public void setScaleListener(gesture.ScaleListener listener) {
        this.scaleListener = listener;
    }

    public float getMinimumScale() {
        return MINIMUM_SCALE;
    }

    public float getMediumScale() {
        return MEDIUM_SCALE;
    }

    public float getMaximumScale() {
        return MAXIMUM_SCALE;
    }

    public void setScaleType(ScalingUtils.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ViewTapListener getOnViewTapListener() {
        return onViewTapListener;
    }

    public void setOnViewTapListener(ViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    /** Replaces what a double or single tap does (by default, ZoomDoubleTapListener). */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener);
    }
}
