/*
 * Turns a LiveJsCommandResult into a LiveJsCommandResultWrapper and hands it to the subclass's
 * onResult. The callback's own cacheable and logEnabled switches shape the JSON text along the
 * way.
 */
package app.live.jsbridge;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class LiveJsCommandCallback {
    public boolean cacheable;
    public boolean logEnabled;
    public abstract void onResult(@NotNull LiveJsCommandResultWrapper result);

    public final void handleCommandResult(@NotNull LiveJsCommandResult result) {
        if (PatchProxy.applyVoidOneRefs(result, this, LiveJsCommandCallback.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(result, "result");
            boolean success = result.isSuccess();
            // toJson keeps the first text it builds, so flags changed after an earlier toJson call
            // on the same result do not alter jsonData.
            String jsonData = result.toJson(cacheable, logEnabled);
            String error = result.errorMessage != null ? result.errorMessage : (result.exception != null ? result.exception.getLocalizedMessage() : null);
            this.onResult(new LiveJsCommandResultWrapper(success, jsonData, error));
    }


}
