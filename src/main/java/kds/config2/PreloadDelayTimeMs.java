package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class PreloadDelayTimeMs extends Lambda<Long> implements Function0<Long> {
    public static final PreloadDelayTimeMs INSTANCE;

    static {
        PreloadDelayTimeMs preloadDelayTimeMs = new PreloadDelayTimeMs();
        INSTANCE = preloadDelayTimeMs;
    }

    public PreloadDelayTimeMs() {
        super(0);
    }

    @Override
    @NotNull
    public final Long invoke() {
        // A patched result is cast straight to Long. With no patch, the PatchProxyResult.class
        // sentinel comes back and the config is read instead.
        Object obj = PatchProxy.apply(this, PreloadDelayTimeMs.class, "1");
        if (obj != PatchProxyResult.class) {
            return (Long) obj;
        }
        // 2000 ms applies when the key is unset. The long is boxed because Function0 must return
        // an object.
        return Long.valueOf(ExpConfig.INSTANCE.getLong("KdsPreloadDelayTimeMs", 2000L));
    }
}
