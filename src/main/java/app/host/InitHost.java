/*
 * Receives startup warnings, integer progress and int-keyed events, and supplies a non-null
 * InitModule. The message and action strings may be null.
 */
package app.host;

import com.kwai.framework.init.InitModule;

import app.factory.Readiness;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitHost extends Readiness {
    void onWarning(int id, @Nullable String msg);
    void onProgress(int progress);
    void onEvent(int id, @Nullable String action);
    @NotNull
    InitModule getInitModule();
}
