/*
 * Wraps a ContainerTabNode so that its text form stands for the holder: toString returns the
 * state's toString unless PatchProxy supplies one.
 */
package calrario.tree;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import container.ContainerTabNode;

import org.jetbrains.annotations.NotNull;

public final class StateHolder {

    @NotNull
    public ContainerTabNode state;

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, StateHolder.class, "24");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return this.state.toString();
    }
}
