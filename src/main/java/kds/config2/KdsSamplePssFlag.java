/*
 * Returns the kdsEnableSamplePSS experiment flag, false when the key is absent, through a
 * singleton zero-argument function.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KdsSamplePssFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsSamplePssFlag INSTANCE = new KdsSamplePssFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        // When a patch handles this call, its result wins and the experiment key is not read.
        Object o = PatchProxy.apply(this, KdsSamplePssFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        return ExpConfig.INSTANCE.getBoolean("kdsEnableSamplePSS", false);
    }

    public KdsSamplePssFlag() {
        super(0);
    }
}
