package melvotro;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * This Consumer runs the wrapped action on each prefetch list.
 */
public final class PrefetchConsumer implements Consumer {
    public final Function1 action;

    public PrefetchConsumer(Function1 function1) {
        this.action = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        Function1 action = this.action;
        // When PatchProxy handles the call, the action is skipped and onMethodExit is not reached.
        if (!PatchProxy.applyVoidTwoRefsWithListener(action, p0, null, MelvoTroCacheProvider.class, "6")) {
            action.invoke(p0);
            PatchProxy.onMethodExit(MelvoTroCacheProvider.class, "6");
        }
    }
}
