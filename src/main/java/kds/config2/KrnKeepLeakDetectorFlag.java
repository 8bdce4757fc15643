/*
 * Returns the krn_enable_keep_leak_detector experiment flag, false when unset; unlike
 * KdsLeakDetectorFlag it applies no release-build check.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnKeepLeakDetectorFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnKeepLeakDetectorFlag INSTANCE = new KrnKeepLeakDetectorFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        Object o = PatchProxy.apply(this, KrnKeepLeakDetectorFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        // Only the experiment value or a patch decides the result, in release and debug builds
        // alike.
        return ExpConfig.INSTANCE.getBoolean("krn_enable_keep_leak_detector", false);
    }

    public KrnKeepLeakDetectorFlag() {
        super(0);
    }
}
