/*
 * Returns the kds_enable_white_screen_detect experiment flag, false by default, via a
 * zero-argument Kotlin function kept in a static singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KdsWhiteScreenDetectFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsWhiteScreenDetectFlag INSTANCE = new KdsWhiteScreenDetectFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        // A non-sentinel patch result replaces the lookup and is returned as the flag.
        Object o = PatchProxy.apply(this, KdsWhiteScreenDetectFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        return ExpConfig.INSTANCE.getBoolean("kds_enable_white_screen_detect", false);
    }

    /**
     * Arity 0 matches the Function0 interface this class implements.
     */
    public KdsWhiteScreenDetectFlag() {
        super(0);
    }
}
