/*
 * Pre-request switch read from the experiment config, true by default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KrnPreRequestEnable extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnPreRequestEnable INSTANCE = new KrnPreRequestEnable();

    public KrnPreRequestEnable() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // When the proxy does not return the PatchProxyResult.class marker, its value is used.
        // Otherwise krnPreRequestEnable is read with getBoolean and its result returned.
        Object apply = PatchProxy.apply(this, KrnPreRequestEnable.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("krnPreRequestEnable", true);
    }
}
