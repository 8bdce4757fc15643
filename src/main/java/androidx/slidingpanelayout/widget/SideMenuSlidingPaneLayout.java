package androidx.slidingpanelayout.widget;

import android.content.Context;
import android.view.MotionEvent;

/**
 * The sliding pane that hosts the home side menu. With the return value disabled it does not
 * take touches (the content below gets them).
 */
public class SideMenuSlidingPaneLayout extends SlidingPaneLayout {
    public boolean disableReturnValue;

    public SideMenuSlidingPaneLayout(Context context) {
        super(context);
    }

    public void setDisableReturnValue(boolean disable) {
        disableReturnValue = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = super.onInterceptTouchEvent(event);
        return !disableReturnValue && intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        return !disableReturnValue && handled;
    }
}
