/*
 * Supplies the creation function behind WolverineManager's lazy single instance. invoke returns a
 * manager from PatchProxy when it gives one, and otherwise builds a new one.
 */
package app.wolverine;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class WolverineFactory implements Function0<WolverineManager> {
    public static final WolverineFactory instance = new WolverineFactory();

    @Override
    public final WolverineManager invoke() {
        Object applyWithListener = PatchProxy.applyWithListener(null, WolverineManager.class, "1");
        if (applyWithListener != PatchProxyResult.class) {
            return (WolverineManager) applyWithListener;
        }
        WolverineManager wolverineManager = new WolverineManager();
        // PatchProxy is told of the exit only on the normal construction path.
        PatchProxy.onMethodExit(WolverineManager.class, "1");
        return wolverineManager;
    }
}
