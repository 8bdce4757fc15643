package screenshot;

import com.kwai.kds.krn.api.page.screenshot.KrnScreenShotPageEventManager;
import com.velbeno.gifshow.activity.GifshowActivity;

/**
 * Puts a screenshot event manager on its activity's lifecycle (run on the main thread).
 */
public class ScreenShotRegisterTask implements Runnable {
    public final KrnScreenShotPageEventManager manager;
    public final GifshowActivity activity;

    public ScreenShotRegisterTask(KrnScreenShotPageEventManager manager, GifshowActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getLifecycle().addObserver(manager.lifecycleObserver);
    }
}
