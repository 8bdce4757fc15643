package app.krn2;

import com.kuaishou.krn.jsexecutor.JsExecutorType;
import com.kuaishou.krn.model.LoadConfig;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * There is one config per executor type, and prepare is told whether the current load is a
 * preload.
 */
public interface JsExecutorConfig {

    boolean isEnabled();

    boolean isPreloadReady();

    @NotNull
    Single<Boolean> prepare(boolean isPreload);

    @NotNull
    JsExecutorType getExecutorType();

    @NotNull
    LoadConfig createLoadConfig();

    /** Lite runs with every engine unless a config says otherwise. */
    default boolean isLiteSupported() {
        return true;
    }

    /** Whether the engine's library is on the device; one that ships with the app always is. */
    default boolean isInstalled() {
        return true;
    }

    /** The holder of the interface's default bodies (their patch-hook key). */
    public static final class DefaultImpls {
    }

    public static final class Companion {
    }
}
