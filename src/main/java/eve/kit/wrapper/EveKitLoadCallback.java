/*
 * Listener for the eve_kit module load task. It logs a failure, attaches itself through
 * ListenerUtils when the task starts, and on success logs and tells EveKitConfig.instance that the
 * module has loaded.
 */
package eve.kit.wrapper;

import app.task.Task2;

import com.kwai.robust.PatchProxy;

import app.task.ListenerUtils;
import logging.DebugLogger;

public final class EveKitLoadCallback implements Task2.TaskListener {

    @Override
    public void onError(Exception e) {
        if (PatchProxy.applyVoidOneRefs(e, this, EveKitLoadCallback.class, "2")) return;
        DebugLogger.logger.error("eve_kit load failed", e);
    }
    @Override
    public void onStart() {
         ListenerUtils.attach(this);
    }   
    
    @Override
    public void onProgress(float f) {
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is cast to String before PatchProxy sees it, so a non-String result throws
        // ClassCastException here before anything is logged or EveKitConfig is told.
        if (PatchProxy.applyVoidOneRefs((String) obj, this, EveKitLoadCallback.class, "1")) {
            return;
        }
        
        DebugLogger.logger.debug("eve_kit module load success"); 
        
        EveKitConfig.instance.onModuleLoaded();
    }
}
