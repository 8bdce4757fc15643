package calrario.tree;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tabitem.TabItemState;

/**
 * Every element of a CalraRio tree. It holds keyed values through put, get, require and remove.
 */
public interface CalraRioNode {
    <T> T require(@NotNull String key);

    void put(@NotNull String key, @NotNull Object value);

    boolean isAttached();

    @NotNull
    CalraRioFragmentHost getHost();

    @NotNull
    NodeId getId();

    boolean isEnabled();

    @NotNull
    CalraRioTree getTree();

    boolean isSelected();

    @NotNull
    TabItemState getState();

    @Nullable
    <T> T get(@NotNull String key);

    void remove(@NotNull String key);

    boolean isRoot();
}
