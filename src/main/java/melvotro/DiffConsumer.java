/*
 * Adapts a Kotlin Function1 to an RxJava Consumer; fetchDiff wraps CacheStoreFunction in it for
 * doOnNext.
 */
package melvotro;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DiffConsumer implements Consumer {
    public final Function1 action;

    public DiffConsumer(Function1 onItem) {
        this.action = onItem;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object item) {
        Function1 action = this.action;
        // A true result from PatchProxy means the call was handled there, so the action does not
        // run.
        if (!PatchProxy.applyVoidTwoRefsWithListener(action, item, null, MelvoTroCacheProvider.class, "12")) {
            action.invoke(item);
            PatchProxy.onMethodExit(MelvoTroCacheProvider.class, "12");
        }
    }
}
