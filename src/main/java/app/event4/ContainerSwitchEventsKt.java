/*
 * Static bodies for the two ContainerSwitchListener callbacks. Each only null-checks its node and
 * ExtParams arguments through Intrinsics and never calls the listener.
 */
package app.event4;

import calrario.tree.CalraRioNode;

import selection.ExtParams;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerSwitchEventsKt {
    public static void onContainerSwitched(ContainerSwitchListener containerSwitchListener, @NotNull boolean direction, @NotNull CalraRioNode triggerContainer, @NotNull CalraRioNode outContainer, ExtParams extParams) {
        Intrinsics.checkNotNullParameter(triggerContainer, "triggerContainer");
        // The error messages name outContainer as fromOrTo and extParams as exParams. The boolean
        // direction is a primitive and is not checked.
        Intrinsics.checkNotNullParameter(outContainer, "fromOrTo");
        Intrinsics.checkNotNullParameter(extParams, "exParams");
    }

    public static void onContainerSwitchTriggered(ContainerSwitchListener containerSwitchListener, @NotNull boolean direction, @NotNull CalraRioNode outContainer, ExtParams extParams) {
        Intrinsics.checkNotNullParameter(outContainer, "fromOrTo");
        Intrinsics.checkNotNullParameter(extParams, "exParams");
    }
}
