package calrario.tree;

import atomic.AtomicTab;
import atomic.TabNodeAdapter;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import tab.wrapper.ContainerTab;
import tab.wrapper.TabWrapper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.tab.TabNode;

/**
 * Unwraps the TabNode behind each known CalraRioNode type. The checks run in this order and the first
 * match wins. Any other type throws IllegalArgumentException, so a new implementation needs its
 * own branch here.
 */
public final class NodeProxyKt {
    @NotNull
    public static final TabNode getUnderlyingNode(@NotNull CalraRioNode calraRioNode) {
        Object applyOneRefs = PatchProxy.applyOneRefs(calraRioNode, null, NodeProxyKt.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (TabNode) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(calraRioNode, "<this>");
        if (calraRioNode instanceof AtomicTab) {
            return ((AtomicTab) calraRioNode).tabNode;
        }
        if (calraRioNode instanceof TabNodeAdapter) {
            return ((TabNodeAdapter) calraRioNode).tabNode;
        }
        if (calraRioNode instanceof ContainerTab) {
            return ((ContainerTab) calraRioNode).tabNode;
        }
        if (calraRioNode instanceof TabWrapper) {
            return ((TabWrapper) calraRioNode).getTabNode();
        }
        throw new IllegalArgumentException();
    }
}
