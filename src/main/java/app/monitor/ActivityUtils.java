package app.monitor;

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
}
