package touch;

import android.view.MotionEvent;

/** Takes the touch events that a pager hands on while its pull-to-refresh is on. */
public interface TouchEventListener {
    boolean interceptTouchEvent(MotionEvent ev);

    void setRefreshEnabled(boolean enabled);

    boolean onTouchEvent(MotionEvent event);
}
