/*
 * Reports the current activity (nullable), whether the app is in the foreground, and its start
 * time.
 */
package app.dependencies;

import android.app.Activity;

import org.jetbrains.annotations.Nullable;

/** 最小化的 Activity 追踪器。 */
@kotlin.Metadata
public interface ActivityTracker {
    @Nullable
    Activity getCurrentActivity();

    boolean isAppForeground();

    long getAppStartTime();
}
