package post.bridge;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;
import com.velbeno.gifshow.activity.GifshowActivity;

/** The screen that post bridge calls without an activity of their own work on. */
public final class ActivityHelper {
    public static final Tracker tracker = new Tracker();

    private ActivityHelper() {
    }

    /** The app's current screen, when it is one of the app's own (GifshowActivity) screens. */
    public static final class Tracker {
        public GifshowActivity getCurrent() {
            Activity activity = ActivityContext.getInstance().getCurrentActivity();
            return activity instanceof GifshowActivity ? (GifshowActivity) activity : null;
        }
    }
}
