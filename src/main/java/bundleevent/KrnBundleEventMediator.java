package bundleevent;

import com.kuaishou.krn.lifecycle.AppLifecycleManager;

import krnlog.KrnLog;

/**
 * Passes the app's going to the background and back on as bundle events.
 */
public final class KrnBundleEventMediator implements AppLifecycleManager.LifecycleListener {
    public static final KrnBundleEventMediator INSTANCE = new KrnBundleEventMediator();

    private KrnBundleEventMediator() {
    }

    @Override
    public void onBackground() {
        KrnLog.info("bundle event: background");
    }

    @Override
    public void onForeground() {
        KrnLog.info("bundle event: foreground");
    }
}
