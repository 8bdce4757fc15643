/*
 * Exposes one shared WolverineManager, a BaseManager built with the name "wolverine". It is
 * created on first use through a lazy holder that WolverineFactory drives.
 */
package app.wolverine;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import manager.BaseManager;

public final class WolverineManager extends BaseManager {
    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    public static final Lazy<WolverineManager> lazyInstance = LazyKt.lazy(WolverineFactory.instance);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @NotNull
        public final WolverineManager getInstance() {
            Object apply = PatchProxy.apply(this, Companion.class, "1");
            if (apply != PatchProxyResult.class) {
                return (WolverineManager) apply;
            }
            // PatchProxy may supply the instance. Otherwise the lazy value is created once and
            // reused.
            return WolverineManager.lazyInstance.getValue();
        }
    }

    public WolverineManager() {
        super("wolverine", false);
    }
}
