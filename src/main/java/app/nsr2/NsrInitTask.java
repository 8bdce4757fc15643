package app.nsr2;

import com.facebook.react.uimanager.NsrUIImplementation;
import com.facebook.react.uimanager.ViewManagerRegistry;
import com.facebook.react.views.nsr.uimanager.NsrTemplateView;

public final class NsrInitTask implements Runnable {
    public final NsrTemplateView templateView;

    public NsrInitTask(NsrTemplateView nsrUiManager) {
        this.templateView = nsrUiManager;
    }

    /**
     * hasFrameCallbackRun is set last, so it becomes true only after the UI implementation is built
     * and the module registry is made without throwing.
     */
    @Override
    public final void run() {
        NsrTemplateView uiManager = this.templateView;
        uiManager.uiImplementation = new NsrUIImplementation(uiManager.nsrEnv.getReactApplicationContext(), new ViewManagerRegistry(uiManager.getStateHolder().viewManagers), new NsrOperationQueue(uiManager.nsrEnv.getReactApplicationContext(), uiManager), null);
        uiManager.nsrTracker.getModuleRegistry();
        uiManager.hasFrameCallbackRun = true;
    }
}
