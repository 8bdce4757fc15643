package startupcore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

/**
 * The start-up page state: whether the first activity and the start-up are over, and a watch on
 * the activities that the process opens first.
 */
public final class PageMetrics {
    private static volatile boolean startupFinished;
    private static volatile boolean activityFinished;

    private PageMetrics() {
    }

    public static void setStartupFinished(boolean finished) {
        startupFinished = finished;
    }

    public static void setActivityFinished(boolean finished) {
        activityFinished = finished;
    }

    /** reset: a new start-up begins, nothing of it is finished. */
    public static void resetStartupState(boolean reset) {
        if (reset) {
            startupFinished = false;
            activityFinished = false;
        }
    }

    /**
     * Watches the first activity created after the application: one of this app's package runs
     * onOwnActivity, another package's onUnownedActivity. When the main queue runs idle with no
     * activity created, onNoActivity runs. Each watch ends after its first answer.
     */
    public static void watchActivities(Application application, Runnable onOwnActivity,
            Runnable onUnownedActivity, Runnable onNoActivity) {
        boolean[] seen = new boolean[1];
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (seen[0]) {
                    return;
                }
                seen[0] = true;
                application.unregisterActivityLifecycleCallbacks(this);
                if (application.getPackageName().equals(activity.getComponentName().getPackageName())) {
                    onOwnActivity.run();
                } else {
                    onUnownedActivity.run();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        };
        application.registerActivityLifecycleCallbacks(callbacks);
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            // the first activity is created by a message queued behind the application's
            if (!seen[0]) {
                seen[0] = true;
                application.unregisterActivityLifecycleCallbacks(callbacks);
                onNoActivity.run();
            }
            return false;
        });
    }
}
