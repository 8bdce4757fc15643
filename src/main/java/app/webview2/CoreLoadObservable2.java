/*
 * Observable source that emits TRUE and then completes once Yoda initialization is done. If
 * YodaUtils.initFinished is already set, it emits at once. Otherwise it builds a state listener
 * that emits when it sees yoda_init_end, registers it unless a patch proxy supplies a result, and
 * then calls YodaUtils.init with the application context.
 */
package app.webview2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.webview.yoda.utils.YodaUtils;

import io.reactivex.ObservableEmitter;

import io.reactivex.ObservableOnSubscribe;

import ix0.AppEnvironment;

import device.mode.StateListener;

import kotlin.jvm.internal.Intrinsics;

public final class CoreLoadObservable2<T> implements ObservableOnSubscribe {

    public static final CoreLoadObservable2 INSTANCE = new CoreLoadObservable2<>();

    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        if (PatchProxy.applyVoidOneRefs(emitter, this, CoreLoadObservable2.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(emitter, "emitter");

        if (YodaUtils.initFinished) {
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
            return;
        }

        // If the kernel is loading, listen for the loading state
        StateListener listener2 = new StateListener() {
            @Override
            public void onStateChanged(String state) {
                if (PatchProxy.applyVoidOneRefs(state, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(state, "state");
                // Only the exact state yoda_init_end ends the stream; other states are ignored.
                boolean areEqual = Intrinsics.areEqual(state, "yoda_init_end");
                if (areEqual) {
                    emitter.onNext(Boolean.TRUE);
                    emitter.onComplete();
                }
            }
        };
        Object result = PatchProxy.applyOneRefs(listener2, null, YodaUtils.class, "6");
        if (result != PatchProxyResult.class) {
            String value = (String) result;
        } else {
            // The listener is added before init is called, so an end state reported during init
            // can reach it.
            YodaUtils.initListeners.add(listener2);
            if (!YodaUtils.initFinished) {
                boolean initializing = YodaUtils.initializing;
            }
        }
        // init is called on both branches, including when the listener was not added.
        YodaUtils.init(AppEnvironment.get().getContext());

    }
}
