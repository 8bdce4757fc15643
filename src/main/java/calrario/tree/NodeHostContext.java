package calrario.tree;

import app.event4.AtomicEventGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lets a node reach its host object. The helpers in CalraRioNodeUtilsKt test that object against
 * CalraRioHost.
 */
public interface NodeHostContext {
    @Nullable
    CalraRioHost findContainer();

    @NotNull
    Object getHostObject();

    @NotNull
    AtomicEventGroup getTabState();

    @NotNull
    CalraRioHost requireHost();
}
