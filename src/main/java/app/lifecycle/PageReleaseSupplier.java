package app.lifecycle;

import com.kwai.kds.krn.api.page.KwaiRnContainerView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import sn3.b2_2;

public final class PageReleaseSupplier implements ro3.a_2 {
    public final KrnPageHost target;

    @Override
    public final Object invoke() {
        KrnPageHost host = this.target;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(host, null, KrnPageHost.class, "14");
        b2_2 unit;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            unit = (b2_2) applyOneRefsWithListener;
        } else {
            // Without a dialog, the host's cleanUp runs before the detach. With a dialog, only the
            // container is detached.
            if (host.dialog == null) {
                host.cleanUp(host);
            }
            KwaiRnContainerView kwaiRnContainerView = host.containerView;
            if (kwaiRnContainerView != null) {
                kwaiRnContainerView.onDetach();
            }
            // Clearing the reference means a second call skips onDetach instead of detaching the
            // same view again.
            host.containerView = null;
            unit = b2_2.a;
            PatchProxy.onMethodExit(KrnPageHost.class, "14");
        }
        return unit;
    }

    public PageReleaseSupplier(KrnPageHost target) {
        this.target = target;
    }
}
