/*
 * Static bodies for the three TabListener callbacks that only null-check their node arguments
 * through Intrinsics. Positions are not checked, and the listener is never called.
 */
package app.event4;

import calrario.tree.CalraRioNode;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TabEventsKt {
    public static void onTabSelected(@NotNull TabListener tabListener, CalraRioNode tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    public static void onTabScrolled(@NotNull TabListener tabListener, @NotNull CalraRioNode interactiveLeftTab, CalraRioNode interactiveRightTab, int leftPosition, int rightPosition, float position) {
        Intrinsics.checkNotNullParameter(interactiveLeftTab, "interactiveLeftTab");
        // interactiveRightTab is checked even though it is unannotated, so a null there throws
        // too.
        Intrinsics.checkNotNullParameter(interactiveRightTab, "interactiveRightTab");
    }

    public static void onTabUnselected(@NotNull TabListener tabListener, CalraRioNode tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
