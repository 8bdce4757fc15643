/*
 * Observable source that emits TRUE and then completes once the web core is loaded. If KwSdk
 * already reports the core as loaded, it emits at once and loadCore is never called. Otherwise it
 * asks the KrnHub service from ServiceLocator to load the core and emits from that callback. A
 * load error is logged and sent as onError. The idle, paused, pending and started callbacks do
 * nothing. INSTANCE holds no state, so one instance serves every subscription.
 */
package app.webview2;

import com.kuaishou.gifshow.kswebview.KrnHub;
import com.kuaishou.webkit.extension.KwSdk;
import com.kwai.robust.PatchProxy;

import io.reactivex.ObservableEmitter;

import service.ServiceLocator;

import io.reactivex.ObservableOnSubscribe;

import app.webview2.CoreLoadCallback;

import bubblelog.BubbleLogger;

import kotlin.jvm.internal.Intrinsics;

public final class CoreLoadObservable<T> implements ObservableOnSubscribe {
    public static final CoreLoadObservable INSTANCE = new CoreLoadObservable<>();

    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        if (PatchProxy.applyVoidOneRefs(emitter, this, CoreLoadObservable.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        if (KwSdk.isCoreLoaded()) {
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
            return;
        }
        ((KrnHub) ServiceLocator.get(-1717725018)).loadCore(new CoreLoadCallback() {
            @Override
            public void onCoreLoadFinished(boolean loaded) {
                if (PatchProxy.applyVoidBoolean(getClass(), "2", this, loaded)) {
                    return;
                }
                // TRUE is emitted whatever the finished flag loaded says.
                emitter.onNext(Boolean.TRUE);
                emitter.onComplete();
            }

            @Override
            public void onCoreLoadError(String error) {
                if (PatchProxy.applyVoidOneRefs(error, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(error, "error");
                BubbleLogger.LOGGER.error("onCoreLoadFailed: " + error);
                // The error message carries the text reported by the loader.
                emitter.onError(new Throwable("onCoreLoadFailed: " + error));
                // This onComplete comes after onError; a terminated RxJava emitter ignores it.
                emitter.onComplete();
            }

            @Override
            public void onLoadIdle() {
            }

            @Override
            public void onLoadPaused() {
            }

            @Override
            public void onLoadPending() {
            }

            @Override
            public void onLoadStarted() {
            }
        });
    }
}
