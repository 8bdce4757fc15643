/*
 * Gives four activity callbacks of an ActivityContext.AppStateListener empty bodies; each takes
 * the listener as its first argument and ignores it, along with the activity and bundle.
 */
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.kwai.framework.activitycontext.ActivityContext;

/** What an ActivityContext.AppStateListener does for the activity callbacks it does not take: nothing. */
public final class AppStateListenerDefaults {

    /**
     * Private, so this holder of static methods is never instantiated.
     */
    private AppStateListenerDefaults() {
    }

    public static void onActivityCreated(ActivityContext.AppStateListener listener, Activity activity, Bundle bundle) {
    }

    public static void onActivityResumed(ActivityContext.AppStateListener listener, Activity activity) {
    }

    public static void onActivityPaused(ActivityContext.AppStateListener listener, Activity activity) {
    }

    public static void onActivityDestroyed(ActivityContext.AppStateListener listener, Activity activity) {
    }
}
