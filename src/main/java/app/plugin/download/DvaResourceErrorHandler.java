/*
 * Error handler for resource loading that hands each exception to an ExceptionReportTask on
 * AsyncThreadFactory. Building the stack-trace text and reporting it therefore happen
 * asynchronously, not inside onError.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import com.kwai.async.AsyncThreadFactory;
import dvaerror.ErrorHandler;

public final class DvaResourceErrorHandler implements ErrorHandler {
    @Override
    public void onError(@NotNull Exception exc) {
        if (!PatchProxy.applyVoidOneRefs(exc, this, DvaResourceErrorHandler.class, "1")) {
            AsyncThreadFactory.execute(new ExceptionReportTask(exc));
        }
    }
}
