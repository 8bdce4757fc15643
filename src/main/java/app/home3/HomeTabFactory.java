package app.home3;

import app.factory.Readiness;
import app.tab.HomeTab;

import calrario.tree.CalraRioNode;

import org.jetbrains.annotations.NotNull;

/**
 * Builds a HomeTab for a CalraRio node and never returns null.
 */
public interface HomeTabFactory extends Readiness {
    @NotNull
    HomeTab createTab(@NotNull androidx.fragment.app.FragmentActivity activity, @NotNull CalraRioNode node);
}
