package zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Taps of a zoomable view: a confirmed single tap goes to the attacher's view-tap listener, a
 * double tap steps the scale minimum, medium, maximum and back to minimum, around the tap.
 */
public class ZoomDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    private final ZoomAttacher attacher;

    public ZoomDoubleTapListener(ZoomAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        ViewTapListener listener = attacher.getOnViewTapListener();
        if (listener != null) {
            listener.onViewTap(attacher.getView(), e.getX(), e.getY());
        }
        return listener != null;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float scale = attacher.getScale();
        float target;
        if (scale < attacher.getMediumScale()) {
            target = attacher.getMediumScale();
        } else if (scale < attacher.getMaximumScale()) {
            target = attacher.getMaximumScale();
        } else {
            target = attacher.getMinimumScale();
        }
        attacher.setScale(target, e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
