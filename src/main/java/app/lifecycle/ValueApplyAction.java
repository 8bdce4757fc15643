/*
 * Closes a KrnPageHost page with a result code. If the host has a dialog, the dialog is dismissed
 * with the stored value; otherwise the host is released directly. The target and code are fixed at
 * construction and read when invoke runs.
 */
package app.lifecycle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import krndialog.KrnDialog;

import kotlin.Unit;

public final class ValueApplyAction implements kotlin.jvm.functions.Function0 {
    public final KrnPageHost target;
    public final Integer value;

    @Override
    public final Object invoke() {
        KrnPageHost host = this.target;
        Integer num = this.value;
        // Both the host and the code go to the hook. A non-sentinel result is returned as the Unit
        // result, and no dismissal runs.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(host, num, null, KrnPageHost.class, "13");
        Unit unit;
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            unit = (Unit) applyTwoRefsWithListener;
        } else {
            KrnDialog dialog = host.dialog;
            if (dialog != null) {
                // The value is a boxed Integer passed through as is, so it may be null here.
                dialog.dismissWithCode(num);
            } else {
                host.release();
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(KrnPageHost.class, "13");
        }
        return unit;
    }

    public ValueApplyAction(KrnPageHost target, Integer value) {
        this.target = target;
        this.value = value;
    }
}
