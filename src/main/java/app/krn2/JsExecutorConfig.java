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

    boolean isLiteSupported();

    public static final class Companion {
    }
}
