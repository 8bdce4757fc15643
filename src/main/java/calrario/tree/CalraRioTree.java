/*
 * Declares lookups over a node and its children: by id, by tag, by index and up to the root, plus
 * depth and child count. The find methods may return null when nothing matches. getChildOrThrow
 * and getChildAt are marked non-null. CalraRioTreeUtilsKt builds a throwing lookup on
 * findNodeById.
 */
package calrario.tree;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CalraRioTree extends CalraRioNode {
    @NotNull
    CalraRioNode getChildOrThrow(@NotNull NodeId nodeId);

    @NotNull
    CalraRioFragmentHost getRootHost();

    @Nullable
    CalraRioNode findNodeById(@NotNull NodeId nodeId);

    @Nullable
    CalraRioNode findChildById(@NotNull NodeId nodeId);

    @NotNull
    CalraRioNode getChildAt(int index);

    boolean containsTag(@NotNull String tag);

    boolean containsId(@NotNull NodeId nodeId);

    int getChildIndex(@NotNull NodeId nodeId);

    @NotNull
    List<CalraRioNode> getChildren();

    int getDepth();

    int getChildCount();

    @NotNull
    CalraRioNode getRoot();

    int indexOfChild(@NotNull NodeId nodeId);

    boolean hasChild(@NotNull NodeId nodeId);

    @Nullable
    CalraRioNode findNodeByTag(@NotNull String tag);

    boolean hasTag(@NotNull String tag);
}
