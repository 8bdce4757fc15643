/*
 * Logs an RxJava stream's error as a failed update under the UiShareDebugLog tag, through the
 * shared INSTANCE, unless PatchProxy handles the call first.
 */
package share.panel;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Object obj) {
        if (!PatchProxy.applyVoidOneRefs((Throwable) obj, this, ErrorLogConsumer.class, "1")) {
            Log.error("UiShareDebugLog", "Update failed ", (Throwable) obj);
        }
    }
}
