/*
 * Tears down a KrnPageHost's page when invoked as a Function0 that returns Unit. It cleans up the
 * host only if no dialog is attached. It then detaches the container view and drops it, whether or
 * not a dialog exists.
 */
package app.lifecycle;

import com.kwai.kds.krn.api.page.KwaiRnContainerView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;

public final class PageReleaseSupplier implements kotlin.jvm.functions.Function0 {
    public final KrnPageHost target;

    @Override
    public final Object invoke() {
        KrnPageHost host = this.target;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(host, null, KrnPageHost.class, "14");
        Unit unit;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            unit = (Unit) applyOneRefsWithListener;
        } else {
            // cleanUp is skipped for hosts with a dialog, the same condition PageReleaseConsumer
            // uses for release.
            if (host.dialog == null) {
                host.cleanUp(host);
            }
            KwaiRnContainerView kwaiRnContainerView = host.containerView;
            if (kwaiRnContainerView != null) {
                kwaiRnContainerView.onDetach();
            }
            // Once the field is cleared after onDetach, a second invoke skips the detach because
            // the null check above fails.
            host.containerView = null;
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(KrnPageHost.class, "14");
        }
        return unit;
    }

    public PageReleaseSupplier(KrnPageHost target) {
        this.target = target;
    }
}
