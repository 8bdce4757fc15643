/*
 * getNodeOrThrow calls findNodeById and fails through Intrinsics.checkNotNull, a
 * NullPointerException, when no node is found.
 */
package calrario.tree;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CalraRioTreeUtilsKt {
    @NotNull
    public static final CalraRioNode getNodeOrThrow(@NotNull CalraRioTree calraRioTree, NodeId nodeId) {
        Intrinsics.checkNotNullParameter(nodeId, "id");
        CalraRioNode node = calraRioTree.findNodeById(nodeId);
        Intrinsics.checkNotNull(node);
        return node;
    }
}
