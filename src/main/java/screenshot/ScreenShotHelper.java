package screenshot;

import com.kwai.kds.krn.api.page.screenshot.KrnScreenShotPageEventManager;

/**
 * Listens for screenshots while a KRN page shows, through its event manager.
 */
public class ScreenShotHelper {
    public final KrnScreenShotPageEventManager eventManager = new KrnScreenShotPageEventManager();

    public void stop() {
        eventManager.release();
    }
}
