/*
 * One-argument function that maps any non-null EveTask to the shared EmptyActivateSuccess action.
 * The task is only null-checked, never read, so every task gets the same instance.
 * ActivateSuccessHolder passes INSTANCE to its delegate.
 */
package app.eve.task;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivateSuccessMapper extends Lambda<Function0<? extends Unit>>
        implements Function1<EveTask, Function0<? extends Unit>> {
    public static final ActivateSuccessMapper INSTANCE = new ActivateSuccessMapper();

    @Override
    @NotNull
    public final Function0<Unit> invoke(@NotNull EveTask it) {
        // A non-sentinel result from the PatchProxy hook replaces the normal result.
        Object object = PatchProxy.applyOneRefs(it, this, ActivateSuccessMapper.class, "1");
        if (object != PatchProxyResult.class) return (Function0) object;
        Intrinsics.checkNotNullParameter(it, "it");
        return EmptyActivateSuccess.INSTANCE;
    }

    public ActivateSuccessMapper() {
        // Arity 1 matches the Function1 it implements.
        super(1);
    }

}
