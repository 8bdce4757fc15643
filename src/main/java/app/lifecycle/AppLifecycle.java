/*
 * Relays app-wide background and foreground events from AppLifecycleManager to registered
 * listeners, once per live React context. The single instance registers itself as an observer in
 * its constructor. On each event it gathers the current contexts across every JsFramework, then
 * calls every listener for one context before moving to the next.
 */
package app.lifecycle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.lifecycle.AppLifecycleManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import krnenv.KrnEnv;

/**
 * The listeners of KRN page and app lifecycle events. It hears the app go to the background and
 * come back from AppLifecycleManager, and tells its listeners once per live React instance.
 */
public final class AppLifecycle implements AppLifecycleManager.LifecycleListener {
    public static final AppLifecycle INSTANCE = new AppLifecycle();

    /**
     * Copy-on-write, so listeners added or removed during delivery don't disturb a running loop.
     */
    private final List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    private AppLifecycle() {
        AppLifecycleManager.INSTANCE.addObserver(this);
    }

    /**
     * Returns the live list itself, so callers register by adding to it.
     */
    public List<LifecycleListener> getListeners() {
        return listeners;
    }

    @Override
    public void onBackground() {
        for (ReactApplicationContext context : liveContexts()) {
            for (LifecycleListener listener : listeners) {
                listener.onBackground(context);
            }
        }
    }

    @Override
    public void onForeground() {
        for (ReactApplicationContext context : liveContexts()) {
            for (LifecycleListener listener : listeners) {
                listener.onForeground(context);
            }
        }
    }

    /** The React contexts of the JS instances KRN keeps, each once. */
    private static List<ReactApplicationContext> liveContexts() {
        List<ReactApplicationContext> contexts = new ArrayList<>();
        for (JsFramework framework : JsFramework.values()) {
            for (KrnReactInstance instance : KrnEnv.INSTANCE.getInstanceManager().getInstances(framework)) {
                ReactInstanceManager manager = instance.getReactInstanceManager();
                ReactContext context = manager == null ? null : manager.getCurrentReactContext();
                // Instances with no manager or no current context yet are skipped, and contains
                // drops a context that two instances share; e.g. two instances on one context give
                // a list of one.
                if (context instanceof ReactApplicationContext && !contexts.contains(context)) {
                    contexts.add((ReactApplicationContext) context);
                }
            }
        }
        return contexts;
    }
}
