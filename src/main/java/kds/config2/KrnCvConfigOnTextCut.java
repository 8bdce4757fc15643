/*
 * Resolves the CaptureConfig stored under krnCVConfigOnTextCut in the experiment config. The
 * fallback is taken from CaptureConfigHolder: a patched result for the holder if one exists, else
 * the holder's lazily built default. Both patch checks run before the lookup on each call.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import capture.CaptureConfig;
import capture.CaptureConfigHolder;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnCvConfigOnTextCut extends Lambda<CaptureConfig> implements Function0<CaptureConfig> {
    public static final KrnCvConfigOnTextCut INSTANCE = new KrnCvConfigOnTextCut();

    @Override
    @NotNull
    public final CaptureConfig invoke() {
        Object o = PatchProxy.apply(this, KrnCvConfigOnTextCut.class, "1");
        if (o != PatchProxyResult.class) {
            return (CaptureConfig) o;
        }
        ExpConfig expConfig = ExpConfig.INSTANCE;
        Type type = new CaptureConfigTypeToken().getType();
        CaptureConfigHolder holder = CaptureConfigHolder.INSTANCE;
        // default comes from the holder's lazy value unless a patch supplies one
        Object patched = PatchProxy.apply(holder, CaptureConfigHolder.class, "1");
        // Java evaluates the default argument first, so the holder's lazy default is initialized
        // even when the key has a value.
        return expConfig.getValue("krnCVConfigOnTextCut", type,
                patched != PatchProxyResult.class ? (CaptureConfig) patched : CaptureConfigHolder.defaultConfig.getValue());
    }

    public KrnCvConfigOnTextCut() {
        super(0);
    }
}
