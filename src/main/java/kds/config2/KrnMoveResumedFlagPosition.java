/*
 * Boolean switch krnMoveResumedFlagPosition from the experiment config, defaulting to true.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KrnMoveResumedFlagPosition extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnMoveResumedFlagPosition INSTANCE = new KrnMoveResumedFlagPosition();

    public KrnMoveResumedFlagPosition() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // PatchProxy.apply runs first. Its PatchProxyResult.class marker means there is no
        // substitute value, so getBoolean is called; any other object is cast and returned.
        Object apply = PatchProxy.apply(this, KrnMoveResumedFlagPosition.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("krnMoveResumedFlagPosition", true);
    }
}
