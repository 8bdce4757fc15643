/*
 * Bridges ILoadCallback to an RxJava SingleEmitter and an optional KskLoadListener. The outcome
 * goes to the emitter: onSuccess passes the KskAsset through and onError converts the KskError
 * with toKskException. Every stage callback, start or completed, is forwarded to the listener only
 * when one was given, with a completed-stage error converted the same way or passed as null. Each
 * method first offers the call to PatchProxy and does nothing more if it is handled.
 */
package app.loader;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.model.KskError;
import com.kwai.kop.pecan.service.ILoadCallback;
import com.kwai.robust.PatchProxy;

import io.reactivex.SingleEmitter;

import ksk.loader.KskLoadListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StrongLoadCallback implements ILoadCallback {

    /**
     * Held strongly, so the emitter and what it references stay reachable as long as this callback
     * does; it is called without a null check, so it must be non-null when a result arrives.
     */
    public final SingleEmitter delegate;
    /**
     * May be null; every stage method checks it before use.
     */
    public final KskLoadListener listener;

    public StrongLoadCallback(SingleEmitter delegate, KskLoadListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public void onSuccess(@NotNull KskAsset asset) {
        if (PatchProxy.applyVoidOneRefs(asset, this, StrongLoadCallback.class, "1")) {
            return;
        }
        // A SingleEmitter takes one terminal signal, so only the first of onSuccess or onError
        // reaches the subscriber.
        delegate.onSuccess(asset);
    }

    @Override
    public void onError(@NotNull KskError error) {
        if (PatchProxy.applyVoidOneRefs(error, this, StrongLoadCallback.class, "2")) {
            return;
        }
        // Converts the KskError into the Throwable that SingleEmitter.onError takes.
        delegate.onError(error.toKskException());
    }

    @Override
    public void onLoadFromAirCompleted(@Nullable KskError kskError) {
        if (PatchProxy.applyVoidOneRefs(kskError, this, StrongLoadCallback.class, "8")) {
            return;
        }
        if (listener != null) {
            // A null kskError is passed on as null instead of being converted, so the listener
            // receives null rather than an exception object.
            listener.onLoadFromAirCompleted(kskError != null ? kskError.toKskException() : null);
        }
    }

    @Override
    public void onLoadFromAirStart() {
        if (PatchProxy.applyVoid(this, StrongLoadCallback.class, "7")) {
            return;
        }
        if (listener != null) {
            // Start callbacks carry no error and are forwarded unchanged.
            listener.onLoadFromAirStart();
        }
    }

    @Override
    public void onLoadFromDbCompleted(@Nullable KskError kskError) {
        if (PatchProxy.applyVoidOneRefs(kskError, this, StrongLoadCallback.class, "6")) {
            return;
        }
        if (listener != null) {
            listener.onLoadFromDbCompleted(kskError != null ? kskError.toKskException() : null);
        }
    }

    @Override
    public void onAirInterfaceStart() {
        if (PatchProxy.applyVoid(this, StrongLoadCallback.class, "9")) {
            return;
        }
        if (listener != null) {
            listener.onAirInterfaceStart();
        }
    }

    @Override
    public void onLoadFromMemoryCompleted(@Nullable KskError kskError) {
        if (PatchProxy.applyVoidOneRefs(kskError, this, StrongLoadCallback.class, "4")) {
            return;
        }
        if (listener != null) {
            listener.onLoadFromMemoryCompleted(kskError != null ? kskError.toKskException() : null);
        }
    }

    @Override
    public void onRequireCheckCompleted(@Nullable KskError kskError) {
        // When PatchProxy handles the call, the listener hears nothing about this stage.
        if (PatchProxy.applyVoidOneRefs(kskError, this, StrongLoadCallback.class, "14")) {
            return;
        }
        if (listener != null) {
            listener.onRequireCheckCompleted(kskError != null ? kskError.toKskException() : null);
        }
    }

    @Override
    public void onLoadFromDbStart() {
        if (PatchProxy.applyVoid(this, StrongLoadCallback.class, "5")) {
            return;
        }
        if (listener != null) {
            listener.onLoadFromDbStart();
        }
    }

    @Override
    public void onRequireCompleted(@Nullable KskError kskError) {
        if (PatchProxy.applyVoidOneRefs(kskError, this, StrongLoadCallback.class, "12")) {
            return;
        }
        if (listener != null) {
            listener.onRequireCompleted(kskError != null ? kskError.toKskException() : null);
        }
    }

    @Override
    public void onSetupStart() {
        if (PatchProxy.applyVoid(this, StrongLoadCallback.class, "15")) {
            return;
        }
        if (listener != null) {
            listener.onSetupStart();
        }
    }

    @Override
    public void onSetupCompleted(@Nullable KskError kskError) {
        if (PatchProxy.applyVoidOneRefs(kskError, this, StrongLoadCallback.class, "16")) {
            return;
        }
        if (listener != null) {
            // Same null-to-null mapping as the other completed callbacks.
            listener.onSetupCompleted(kskError != null ? kskError.toKskException() : null);
        }
    }

    @Override
    public void onRequireCheckStart() {
        if (PatchProxy.applyVoid(this, StrongLoadCallback.class, "13")) {
            return;
        }
        if (listener != null) {
            listener.onRequireCheckStart();
        }
    }

    @Override
    public void onLoadFromMemoryStart() {
        if (PatchProxy.applyVoid(this, StrongLoadCallback.class, "3")) {
            return;
        }
        if (listener != null) {
            listener.onLoadFromMemoryStart();
        }
    }

    @Override
    public void onRequireStart() {
        if (PatchProxy.applyVoid(this, StrongLoadCallback.class, "11")) {
            return;
        }
        if (listener != null) {
            listener.onRequireStart();
        }
    }

    @Override
    public void onAirInterfaceCompleted(@Nullable KskError kskError) {
        if (PatchProxy.applyVoidOneRefs(kskError, this, StrongLoadCallback.class, "10")) {
            return;
        }
        if (listener != null) {
            // No stage callback sends anything to the emitter; only onSuccess and onError do.
            listener.onAirInterfaceCompleted(kskError != null ? kskError.toKskException() : null);
        }
    }
}
