/*
 * Base for engine modules: each keeps the EngineConfig it was built with, and the constructor
 * rejects a null one. Each exposes a name, plus pause, resume and destroy hooks that do nothing
 * unless overridden.
 */
package vw1;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.nsr.config.EngineConfig;

public abstract class BaseModule {
    @NotNull
    public final EngineConfig engineContext;

    /**
     * the declared module name
     */
    @NotNull
    public abstract String getName();

    @NotNull
    public final EngineConfig getEngineContext() {
        return this.engineContext;
    }

    public BaseModule(@NotNull EngineConfig engineContext) {
        Intrinsics.checkNotNullParameter(engineContext, "mEngineContext");
        this.engineContext = engineContext;
    }

    public void onPause() {
    }

    public void onResume() {

    }

    public void onDestroy() {
    }
}
