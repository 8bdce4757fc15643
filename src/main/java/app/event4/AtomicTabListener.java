/*
 * Callbacks for an atomic tab being selected or unselected, and for a switch between a left and a
 * right tab. Each callback is paired with the child node the tab belongs to, and the switch also
 * carries a float f.
 */
package app.event4;

import calrario.tree.CalraRioFragmentHost;
import calrario.tree.CalraRioNode;

import org.jetbrains.annotations.NotNull;

public interface AtomicTabListener {
    void onAtomicTabSelected(@NotNull CalraRioFragmentHost atomicTab, @NotNull CalraRioNode belongsToChild);

    void onAtomicTabUnselected(@NotNull CalraRioFragmentHost atomicTab, @NotNull CalraRioNode belongsToChild);

    void onAtomicTabSwitched(@NotNull CalraRioFragmentHost interactiveLeftAtomic, @NotNull CalraRioFragmentHost interactiveRightAtomic, @NotNull CalraRioNode leftBelongsToChild, @NotNull CalraRioNode rightBelongsToChild, float f);
}
