package app.krn2;

import com.kuaishou.krn.jsexecutor.JsExecutorType;
import com.kuaishou.krn.model.LoadConfig;

import fn3.a0_2;

import org.jetbrains.annotations.NotNull;

/**
 * There is one config per executor type, and prepare is told whether the current load is a
 * preload.
 */
public interface JsExecutorConfig {

    boolean isEnabled();

    boolean isPreloadReady();

    @NotNull
    a0_2<Boolean> prepare(boolean isPreload);

    @NotNull
    JsExecutorType getExecutorType();

    @NotNull
    LoadConfig createLoadConfig();

    boolean isLiteSupported();

    public static final class Companion {
    }
}
