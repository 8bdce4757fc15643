/*
 * Shared RxJava error handler that only logs the failure message under the LLSwitchConfigManager
 * tag. It neither retries nor rethrows.
 */
package app.switchconfig2;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

/**
 * ErrorConsumer
 */
public final class SwitchErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public static final SwitchErrorConsumer INSTANCE = new SwitchErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(error, this, SwitchErrorConsumer.class, "1")) {
            return;
        }

        Log.d("LLSwitchConfigManager", "error " + error.getMessage());

    }
}
