/*
 * Factory for the two Wolverine services: initWolverine yields a ServiceHolder and
 * initWolverineLog an FmpTracker. Each takes PatchProxy's value when it differs from
 * PatchProxyResult.class, and otherwise builds a new WolverineConfig or WolverineLogger. Nothing
 * is cached, so every call makes a fresh object.
 */
package com.kwai.library.wolverine;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import wolverine.FmpTracker;
import wolverine.ServiceHolder;

public final class WolverineInitializer {
    @NotNull
    public final ServiceHolder initWolverine() {
        // 命中补丁时直接返回补丁结果
        Object apply = PatchProxy.apply(this, WolverineInitializer.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ServiceHolder) apply;
        }
        return new WolverineConfig();
    }

    @NotNull
    public final FmpTracker initWolverineLog() {
        Object apply = PatchProxy.apply(this, WolverineInitializer.class, "2");
        if (apply != PatchProxyResult.class) {
            return (FmpTracker) apply;
        }
        return new WolverineLogger();
    }
}
