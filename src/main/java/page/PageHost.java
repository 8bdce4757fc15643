package page;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;

/**
 * Finds the screen that shows a page by the page's view tag (its root view's id). Also named by
 * the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1986139969).
 */
public class PageHost {
    public static final PageHost INSTANCE = new PageHost();

    /** The current screen when it shows the page, else null. */
    public Activity findActivity(int viewTag) {
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        if (activity == null || viewTag == 0 || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().findViewById(viewTag) != null ? activity : null;
    }
}
