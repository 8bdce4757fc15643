package app.monitor;

import android.app.Activity;
import android.content.Context;

import com.kwai.framework.activitycontext.ActivityContext;

import androidx.lifecycle.LifecycleEventObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's foreground flag and the observers that get every process lifecycle event after it is
 * updated.
 */
public final class ActivityUtils {

    public static volatile boolean isForeground;

    public static final List<LifecycleEventObserver> lifecycleObservers = new CopyOnWriteArrayList<>();

    private ActivityUtils() {
    }

    /** Whether the app has an activity started (the process lifecycle's foreground flag). */
    public static boolean isForeground(Context context) {
        return isForeground;
    }

    /** The activity on top of the app's stack, or null. */
    public static Activity topActivity(Context context) {
        return ActivityContext.getInstance().getCurrentActivity();
    }
}
