/*
 * Extends a node with access to the Fragment that hosts it, which may be null.
 */
package calrario.tree;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.Nullable;

public interface CalraRioFragmentHost extends CalraRioNode {
    @Nullable
    Fragment getHostFragment();
}
