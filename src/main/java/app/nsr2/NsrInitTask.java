package app.nsr2;

import com.facebook.react.uimanager.g_2;
import com.facebook.react.uimanager.ViewManagerRegistry;
import com.facebook.react.views.nsr.uimanager.c_2;

public final class NsrInitTask implements Runnable {
    public final c_2 templateView;

    public NsrInitTask(c_2 nsrUiManager) {
        this.templateView = nsrUiManager;
    }

    /**
     * Z is set last, so it becomes true only after T is built and F.e() returns without throwing.
     */
    @Override
    public final void run() {
        c_2 uiManager = this.templateView;
        uiManager.T = new g_2(uiManager.p.b(), new ViewManagerRegistry(uiManager.l().a), new NsrViewOperationQueue(uiManager.p.b(), uiManager), null);
        uiManager.F.e();
        uiManager.Z = true;
    }
}
