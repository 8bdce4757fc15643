/*
 * Delivers RxBus ScreenShotEvents to a listener only while a lifecycle owner is between resume and
 * stop. Callers set listener (and activity, for release) and register lifecycleObserver on a
 * Lifecycle. onResume then subscribes, onStop disposes, and onDestroy releases. Events are
 * observed on RouteDefinition.MAIN and reach the listener through a WeakEventConsumer, so the
 * subscription holds only a weak reference to it.
 */
package com.kwai.kds.krn.api.page.screenshot;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import scheduler.RouteDefinition;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.util.rx.RxBus;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import app.util3.RxDisposableUtils;

import event.ScreenShotEvent;

import cleanup.ReleaseTask;

import androidx.annotation.NonNull;

import callback.Callback;

import io.reactivex.disposables.Disposable;

public class KrnScreenShotPageEventManager {

    /**
     * When non-null, release hands a ReleaseTask for this manager to the activity's UI thread.
     */
    public GifshowActivity activity;

    /**
     * Captured when subscribe runs, so a listener assigned later only takes effect after the next
     * resume.
     */
    public Callback<ScreenShotEvent> listener;

    public Disposable disposable;

    public DefaultLifecycleObserver lifecycleObserver;

    /**
     * Holds the listener weakly; once the listener has been collected, accept drops events
     * silently instead of keeping it alive.
     */
    public static class WeakEventConsumer implements Consumer<ScreenShotEvent> {

        public WeakReference<Callback<ScreenShotEvent>> listenerRef;

        public WeakEventConsumer(Callback<ScreenShotEvent> listener) {
            if (PatchProxy.applyVoidOneRefs(listener, this, WeakEventConsumer.class, "1")) {
                return;
            }
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void accept(ScreenShotEvent item) throws Exception {
            if (PatchProxy.applyVoidOneRefs(item, this, WeakEventConsumer.class, "2")) {
                return;
            }
            if (listenerRef != null) {
                Callback<ScreenShotEvent> consumerRef = this.listenerRef.get();
                if (consumerRef != null) {
                    consumerRef.accept(item);
                }
            }
        }
    }

    /**
     * Disposes the subscription first, so no event reaches the listener after release, then queues
     * the ReleaseTask on the UI thread.
     */
    public void release() {
        if (PatchProxy.applyVoid(this, KrnScreenShotPageEventManager.class, "3")) {
            return;
        }
        dispose();
        if (activity != null) {
            activity.runOnUiThread(new ReleaseTask(this));
        }
    }

    public KrnScreenShotPageEventManager() {
        if (PatchProxy.applyVoid(this, KrnScreenShotPageEventManager.class, "1")) {
            return;
        }
        lifecycleObserver = new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                if (PatchProxy.applyVoidOneRefs(owner, this, getClass(), "1")) {
                    return;
                }

                // A new subscription is made on every resume and replaces disposable. The previous
                // one is disposed before it is replaced.
                subscribe();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                if (PatchProxy.applyVoidOneRefs(owner, this, getClass(), "2")) {
                    return;
                }

                dispose();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (PatchProxy.applyVoidOneRefs(owner, this, getClass(), "3")) {
                    return;
                }

                release();
            }
        };
    }

    private void subscribe() {
        if (PatchProxy.applyVoid(this, KrnScreenShotPageEventManager.class, "4")) {
            return;
        }
        // Ending the old subscription first keeps at most one active subscription, so repeated
        // resumes never deliver each event twice.
        RxDisposableUtils.disposeQuietly(disposable);
        disposable = RxBus.INSTANCE.toObservable(ScreenShotEvent.class)
                .observeOn(RouteDefinition.MAIN)
                .subscribe(new WeakEventConsumer(listener));
    }

    /**
     * Used by onStop and release; the disposable field is left assigned, and the next resume
     * replaces it.
     */
    public void dispose() {
        if (PatchProxy.applyVoid(this, KrnScreenShotPageEventManager.class, "5")) {
            return;
        }
        RxDisposableUtils.disposeQuietly(disposable);
    }
}
