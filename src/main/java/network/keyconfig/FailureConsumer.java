/*
 * Shared RxJava consumer for errors from the key config request made on a network change; it only
 * writes a log line.
 */
package network.keyconfig;

import com.kwai.robust.PatchProxy;

import report.KrnPageLoadTimeReport;

import io.reactivex.functions.Consumer;

public final class FailureConsumer<T> implements Consumer {
    public static final FailureConsumer INSTANCE = new FailureConsumer<>();

    @Override
    public final void accept(Object obj) {
        // A true result means a patch ran in place of this body, so the log line is skipped.
        if (!PatchProxy.applyVoidOneRefs((Throwable) obj, this, FailureConsumer.class, "1")) {
            KrnPageLoadTimeReport.getInstance().log("NetworkChangedReceiver", "Network changed, failed to request keyconfig");
        }
    }
}
