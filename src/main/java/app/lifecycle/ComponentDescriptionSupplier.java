/*
 * Builds a readable description of a KrnPageHost's launch target as a lazy Function0. The launch
 * params are read only when invoke runs, not when the supplier is constructed.
 */
package app.lifecycle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class ComponentDescriptionSupplier implements kotlin.jvm.functions.Function0 {
    public final KrnPageHost target;

    @Override
    public final Object invoke() {
        KrnPageHost host = this.target;
        // A non-sentinel hook result replaces the built string. Only the fallback path calls
        // onMethodExit.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(host, null, KrnPageHost.class, "15");
        String description;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            description = (String) applyOneRefsWithListener;
        } else {
            // Example: bundle "a" and component "B" give "bundleId=a, componentName=B".
            // getLaunchParams is called once for each part.
            description = "bundleId=" + host.getLaunchParams().getBundleId() + ", componentName=" + host.getLaunchParams().getComponentName();
            PatchProxy.onMethodExit(KrnPageHost.class, "15");
        }
        return description;
    }

    public ComponentDescriptionSupplier(KrnPageHost target) {
        this.target = target;
    }
}
