/*
 * Runs a step for a ContainerTabNode and returns a TabUpdate. When PatchProxy, keyed on
 * ContainerTabNode, supplies a value other than the sentinel, that value is cast and returned.
 * Otherwise it requires tabDelegate to be set, calls getTab on the node and discards its result,
 * then returns null.
 */
package tab.wrapper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import container.ContainerTabNode;
import kotlin.jvm.internal.Intrinsics;

import tabstate.TabDelegate;
import tabstate.TabUpdate;

public final class TabNodeInitializer implements Function0 {
    public final ContainerTabNode tabNode;

    @Override
    public final Object invoke() {
        ContainerTabNode containerTabNodeLocal = this.tabNode;
        TabUpdate tabUpdate = null;
        Object result = PatchProxy.applyOneRefsWithListener(containerTabNodeLocal, null, ContainerTabNode.class, "55");
        if (result != PatchProxyResult.class) {
            tabUpdate = (TabUpdate) result;
        } else {
            TabDelegate tabDelegate = containerTabNodeLocal.tabDelegate;
            // An unset tabDelegate throws through throwUninitializedPropertyAccessException, so
            // the null assignment after it is never reached.
            if (tabDelegate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabDelegate");
                tabDelegate = null;
            }
            // getTab runs only for whatever it does inside the node; its return value is not kept.
            containerTabNodeLocal.getTab();
            Objects.requireNonNull(tabDelegate);
            PatchProxy.onMethodExit(ContainerTabNode.class, "55");
        }
        // tabUpdate stays null on the normal path, so callers get null unless the proxy supplied a
        // value.
        return tabUpdate;
    }

    public TabNodeInitializer(ContainerTabNode containerTabNodeLocal) {
        this.tabNode = containerTabNodeLocal;
    }
}
