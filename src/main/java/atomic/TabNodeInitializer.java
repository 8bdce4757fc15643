/*
 * A Kotlin Function0 that runs AtomicTabNode's hook "14" for one node. A TabUpdate comes back only
 * when the patch supplies one. Otherwise the call requires the node's tabDelegate to be set, reads
 * the parent container, signals method exit and returns null.
 */
package atomic;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import tabstate.TabDelegate;
import tabstate.TabUpdate;

public final class TabNodeInitializer implements Function0<TabUpdate> {
    public final AtomicTabNode tabNode;

    public TabNodeInitializer(AtomicTabNode tabNode) {
        this.tabNode = tabNode;
    }

    @Override
    public final TabUpdate invoke() {
        AtomicTabNode atomicTabNode = this.tabNode;
        TabUpdate tabUpdate = null;
        Object patchedResult = PatchProxy.applyOneRefsWithListener(atomicTabNode, null, AtomicTabNode.class, "14");
        if (patchedResult != PatchProxyResult.class) {
            tabUpdate = (TabUpdate) patchedResult;
        } else {
            TabDelegate tabDelegate = atomicTabNode.tabDelegate;
            if (tabDelegate == null) {
                // This call always throws, so an unset delegate ends invoke here and the null
                // assignment after it never takes effect.
                Intrinsics.throwUninitializedPropertyAccessException("tabDelegate");
                tabDelegate = null;
            }
            atomicTabNode.getParentContainer();
            Objects.requireNonNull(tabDelegate);
            PatchProxy.onMethodExit(AtomicTabNode.class, "14");
        }
        return tabUpdate;
    }
}
