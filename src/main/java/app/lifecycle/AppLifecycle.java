package app.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of KRN page and app lifecycle events.
 */
public final class AppLifecycle {
    public static final AppLifecycle INSTANCE = new AppLifecycle();

    private final List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    private AppLifecycle() {
    }

    public List<LifecycleListener> getListeners() {
        return listeners;
    }
}
