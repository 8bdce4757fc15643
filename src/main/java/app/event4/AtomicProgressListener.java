/*
 * Callback that receives a progress value for a node, with a starting index.
 */
package app.event4;

import calrario.tree.CalraRioNode;

import org.jetbrains.annotations.NotNull;

public interface AtomicProgressListener {
    void onAtomicProgress(@NotNull CalraRioNode interactiveAtomic, float progress, int fromIndex);
}
