package cleanup;

import com.kwai.kds.krn.api.page.screenshot.KrnScreenShotPageEventManager;

/**
 * Takes a screenshot event manager off its activity's lifecycle and drops its activity and
 * listener (run on the main thread).
 */
public class ReleaseTask implements Runnable {
    public final KrnScreenShotPageEventManager manager;

    public ReleaseTask(KrnScreenShotPageEventManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.activity != null) {
            manager.activity.getLifecycle().removeObserver(manager.lifecycleObserver);
        }
        manager.activity = null;
        manager.listener = null;
    }
}
