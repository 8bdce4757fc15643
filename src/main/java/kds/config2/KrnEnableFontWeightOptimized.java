/*
 * Font weight optimisation switch from the experiment config, true by default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

/**
 * Extends Kotlin's Lambda with arity 0 so it can be passed where a Function0<Boolean> is expected.
 */
public final class KrnEnableFontWeightOptimized extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnEnableFontWeightOptimized INSTANCE = new KrnEnableFontWeightOptimized();

    public KrnEnableFontWeightOptimized() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // On any proxy object besides the PatchProxyResult.class marker, that object is returned.
        // Otherwise KrnEnableFontWeightOptimized is looked up with getBoolean.
        Object apply = PatchProxy.apply(this, KrnEnableFontWeightOptimized.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("KrnEnableFontWeightOptimized", true);
    }
}
