/*
 * Static bodies for the three AtomicTabListener callbacks, each taking the listener first. They
 * only check arguments for null through Kotlin's Intrinsics, which throws on null. They never call
 * the listener and do nothing else.
 */
package app.event4;

import calrario.tree.CalraRioFragmentHost;
import calrario.tree.CalraRioNode;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AtomicTabEventsKt {


    public static void onAtomicTabSelected(@NotNull AtomicTabListener atomicTabListener, @NotNull CalraRioFragmentHost interactiveAtomic, CalraRioNode belongsToChild) {
        // The error message names this argument atomicTab, not interactiveAtomic. belongsToChild
        // is checked even though it carries no @NotNull.
        Intrinsics.checkNotNullParameter(interactiveAtomic, "atomicTab");
        Intrinsics.checkNotNullParameter(belongsToChild, "belongsToChild");
    }

    public static void onAtomicTabSwitched(@NotNull AtomicTabListener atomicTabListener, @NotNull CalraRioFragmentHost interactiveLeftAtomic, @NotNull CalraRioFragmentHost interactiveRightAtomic, @NotNull CalraRioNode leftBelongsToChild, CalraRioNode rightBelongsToChild, float f) {
        Intrinsics.checkNotNullParameter(interactiveLeftAtomic, "interactiveLeftAtomic");
        Intrinsics.checkNotNullParameter(interactiveRightAtomic, "interactiveRightAtomic");
        Intrinsics.checkNotNullParameter(leftBelongsToChild, "leftBelongsToChild");
        // rightBelongsToChild is checked although it is unannotated. The float f is passed in but
        // not checked or used.
        Intrinsics.checkNotNullParameter(rightBelongsToChild, "rightBelongsToChild");
    }

    public static void onAtomicTabUnselected(@NotNull AtomicTabListener atomicTabListener, @NotNull CalraRioFragmentHost interactiveAtomic, CalraRioNode belongsToChild) {
        Intrinsics.checkNotNullParameter(interactiveAtomic, "atomicTab");
        Intrinsics.checkNotNullParameter(belongsToChild, "belongsToChild");
    }
}
