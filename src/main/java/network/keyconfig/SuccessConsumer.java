/*
 * Shared RxJava consumer for a successful key config request made on a network change; it only
 * writes a log line.
 */
package network.keyconfig;

import com.kwai.robust.PatchProxy;

import report.KrnPageLoadTimeReport;

import io.reactivex.functions.Consumer;

public final class SuccessConsumer<T> implements Consumer {
    public static final SuccessConsumer INSTANCE = new SuccessConsumer<>();

    @Override
    public final void accept(Object obj) {
        // A true result means a patch ran in place of this body, so the log line is skipped.
        if (!PatchProxy.applyVoidOneRefs((KeyConfig) obj, this, SuccessConsumer.class, "1")) {
            KrnPageLoadTimeReport.getInstance().log("NetworkChangedReceiver", "Network changed, successful to request keyconfig");
        }
    }
}
