/*
 * Returns the KRNEnableJSTraceDetector experiment flag, false by default, as a zero-argument
 * Kotlin function held in INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnJsTraceDetectorFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnJsTraceDetectorFlag INSTANCE = new KrnJsTraceDetectorFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        // If a patch handles this call, its Boolean is returned and the experiment key is never
        // read.
        Object o = PatchProxy.apply(this, KrnJsTraceDetectorFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        return ExpConfig.INSTANCE.getBoolean("KRNEnableJSTraceDetector", false);
    }

    public KrnJsTraceDetectorFlag() {
        super(0);
    }
}
