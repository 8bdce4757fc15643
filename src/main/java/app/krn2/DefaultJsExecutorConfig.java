/*
 * Describes a JS executor of a fixed type. It always reports itself enabled, ready for preload and
 * lite-capable. Its prepare method emits TRUE at once, and createLoadConfig returns a default
 * LoadConfig. Both of those methods first consult a patch hook, keyed "1" and "2", whose
 * non-marker result replaces the built-in one.
 */
package app.krn2;

import com.kuaishou.krn.jsexecutor.JsExecutorType;
import com.kuaishou.krn.model.LoadConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public final class DefaultJsExecutorConfig implements JsExecutorConfig {
    @NotNull
    public final JsExecutorType jsExecutorType;

    public DefaultJsExecutorConfig(@NotNull JsExecutorType jsExecutorType) {
        this.jsExecutorType = jsExecutorType;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isPreloadReady() {
        return true;
    }

    @Override
    @NotNull
    public Single<Boolean> prepare(boolean isPreload) {
        // Any value other than the PatchProxyResult.class marker is taken as the patched Single
        // and returned in place of the default.
        Object patchResult = PatchProxy.applyBoolean(DefaultJsExecutorConfig.class, "1", this, isPreload);
        if (patchResult != PatchProxyResult.class) {
          Single<Boolean>  result=
            (Single<Boolean>) patchResult;
                return result;
        }

        return Single.just(Boolean.TRUE) ;
    }

        @Override
        @NotNull
        public JsExecutorType getExecutorType() {
        return this.jsExecutorType;
    }

    @Override
    @NotNull
    public LoadConfig createLoadConfig() {

        // Without a patch, each call builds a new LoadConfig, so callers never share one instance.
        Object patchResult = PatchProxy.apply(this, DefaultJsExecutorConfig.class, "2");
        if (patchResult != PatchProxyResult.class) {
            return (LoadConfig) patchResult;
        }
        @NotNull LoadConfig config = new LoadConfig();
        return config;
    }

    @Override
    public boolean isLiteSupported() {
        return true;
    }
}
