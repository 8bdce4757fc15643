/*
 * Decides whether the leak detector is on: only outside release builds, and only when
 * kdsEnableLeakDetector is set true in the experiment config.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import debug.KrnDebugConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KdsLeakDetectorFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsLeakDetectorFlag INSTANCE = new KdsLeakDetectorFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        Object o = PatchProxy.apply(this, KdsLeakDetectorFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        // The && short-circuits, so a release build returns false without reading the experiment
        // key.
        return !KrnDebugConfig.getInstance().isRelease() && ExpConfig.INSTANCE.getBoolean("kdsEnableLeakDetector", false);
    }

    public KdsLeakDetectorFlag() {
        super(0);
    }
}
