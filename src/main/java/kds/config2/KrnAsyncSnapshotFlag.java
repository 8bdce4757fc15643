/*
 * Returns the krnEnableAsyncSnapshot experiment flag, false when unset, from a zero-argument
 * function held in INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnAsyncSnapshotFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnAsyncSnapshotFlag INSTANCE = new KrnAsyncSnapshotFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        // The patch check comes first, and only the PatchProxyResult.class sentinel lets the
        // experiment lookup below run.
        Object o = PatchProxy.apply(this, KrnAsyncSnapshotFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        return ExpConfig.INSTANCE.getBoolean("krnEnableAsyncSnapshot", false);
    }

    public KrnAsyncSnapshotFlag() {
        // Arity 0 for the Lambda base, matching Function0.
        super(0);
    }
}
