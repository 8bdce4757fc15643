/*
 * Callback that takes a FragmentInfo and asks the NodeRegistry to remove that fragment and its
 * data from one fixed container. It has the Function1 shape that FragmentCache.forEachEntry and
 * FragmentPagerBase.removeFragments accept.
 */
package app.fragment.cache;

import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerRemoveAction implements Function1 {
    public final NodeRegistry host;
    public final ViewGroup container;

    @Override
    public final Object invoke(Object o) {
        NodeRegistry host = this.host;
        ViewGroup container = this.container;
        FragmentInfo info = (FragmentInfo) o;
        // The PatchProxy call is keyed to NodeRegistry, not to this class. When it returns a
        // value, the body is skipped and onMethodExit is not called.
        Object result = PatchProxy.applyThreeRefsWithListener(host, container, info, null, NodeRegistry.class, "19");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(info, "it");
            host.removeFragment(container, info.getData(), info.getFragment());
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(NodeRegistry.class, "19");
        }
        return unit;
    }

    public ContainerRemoveAction(NodeRegistry host, ViewGroup container) {
        this.host = host;
        this.container = container;
    }
}
