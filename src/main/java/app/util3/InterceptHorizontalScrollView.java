/*
 * A horizontal scroll view that takes over a gesture only while the finger moves more sideways
 * than up or down. lastX and lastY hold the previous event's position and are updated on every
 * event.
 */
package app.util3;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class InterceptHorizontalScrollView extends HorizontalScrollView {

    public int lastX;
    public int lastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;

        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Passing DOWN to the superclass lets it set up its own drag tracking. Returning
                // false still lets children receive the event.
                super.onInterceptTouchEvent(ev);
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;

                // Compares against the previous event, not the down point. A step of dx 12, dy 5
                // intercepts; dx 3, dy 8 does not.
                intercepted = (Math.abs(deltaX) > Math.abs(deltaY));
                break;
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;

        return intercepted;
    }

    public InterceptHorizontalScrollView(Context context) {
        super(context);
    }

}
