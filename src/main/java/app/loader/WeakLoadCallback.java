/*
 * Bridges ILoadCallback to an RxJava SingleEmitter reached through a WeakReference and an
 * optional, strongly held KskLoadListener. onSuccess and onError look the emitter up on each call
 * and drop the result when it has been collected, so this callback does not keep the emitter
 * reachable. Stage callbacks go to the listener when one is set, converting a completed-stage
 * KskError with toKskException and passing null as null. Each method returns early when PatchProxy
 * handles the call.
 */
package app.loader;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.model.KskError;
import com.kwai.kop.pecan.service.ILoadCallback;
import com.kwai.robust.PatchProxy;

import io.reactivex.SingleEmitter;

import java.lang.ref.WeakReference;

import ksk.loader.KskLoadListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WeakLoadCallback implements ILoadCallback {

    /**
     * Raw WeakReference: the casts on get() assume it refers to a SingleEmitter; anything else fails with
     * ClassCastException only when a result is delivered.
     */
    public final WeakReference delegateRef;
    /**
     * Held strongly, unlike the emitter; may be null, and each stage method checks it first.
     */
    public final KskLoadListener listener;

    /**
     * weakRef must be non-null: it is stored unchecked and dereferenced in onSuccess and onError.
     */
    public WeakLoadCallback(WeakReference weakRef, KskLoadListener listener) {
        this.delegateRef = weakRef;
        this.listener = listener;
    }
    @Override
    public void onSuccess(@NotNull KskAsset asset) {
        if (PatchProxy.applyVoidOneRefs(asset, this, WeakLoadCallback.class, "1")) {
            return;
        }
        // get() is read once into a local, so the emitter cannot be collected between the null
        // check and the call.
        SingleEmitter delegate = (SingleEmitter) delegateRef.get();
        // If the emitter was collected, the asset is dropped with no signal to the listener or
        // anyone else.
        if (delegate != null) {
            delegate.onSuccess(asset);
        }
    }

    @Override
    public void onError(@NotNull KskError error) {
        if (PatchProxy.applyVoidOneRefs(error, this, WeakLoadCallback.class, "2")) {
            return;
        }
        // Same single read as onSuccess; when the emitter is gone the error is dropped and
        // toKskException is not called.
        SingleEmitter delegate = (SingleEmitter) delegateRef.get();
        if (delegate != null) {
            delegate.onError(error.toKskException());
        }
    }

    @Override
    public void onLoadFromAirStart() {
        if (PatchProxy.applyVoid(this, WeakLoadCallback.class, "7")) {
            return;
        }
        if (listener != null) {
            // Stage callbacks never touch delegateRef, so they keep reaching the listener after
            // the emitter is gone.
            listener.onLoadFromAirStart();
        }
    }

    @Override
    public void onLoadFromDbStart() {
        if (PatchProxy.applyVoid(this, WeakLoadCallback.class, "5")) {
            return;
        }
        if (listener != null) {
            listener.onLoadFromDbStart();
        }
    }

    @Override
    public void onLoadFromMemoryStart() {
        if (PatchProxy.applyVoid(this, WeakLoadCallback.class, "3")) {
            return;
        }
        if (listener != null) {
            listener.onLoadFromMemoryStart();
        }
    }

    @Override
    public void onRequireCheckStart() {
        if (PatchProxy.applyVoid(this, WeakLoadCallback.class, "13")) {
            return;
        }
        if (listener != null) {
            listener.onRequireCheckStart();
        }
    }

    @Override
    public void onLoadFromAirCompleted(@Nullable KskError kskError) {
        if (PatchProxy.applyVoidOneRefs(kskError, this, WeakLoadCallback.class, "8")) {
            return;
        }
        if (listener != null) {
            // A null kskError stays null; a non-null one is converted before the listener sees it.
            listener.onLoadFromAirCompleted(kskError != null ? kskError.toKskException() : null);
        }
    }

    @Override
    public void onLoadFromDbCompleted(@Nullable KskError kskError) {
        if (PatchProxy.applyVoidOneRefs(kskError, this, WeakLoadCallback.class, "6")) {
            return;
        }
        if (listener != null) {
            listener.onLoadFromDbCompleted(kskError != null ? kskError.toKskException() : null);
        }
    }

    @Override
    public void onAirInterfaceStart() {
        if (PatchProxy.applyVoid(this, WeakLoadCallback.class, "9")) {
            return;
        }
        if (listener != null) {
            listener.onAirInterfaceStart();
        }
    }

    @Override
    public void onRequireCompleted(@Nullable KskError kskError) {
        if (PatchProxy.applyVoidOneRefs(kskError, this, WeakLoadCallback.class, "12")) {
            return;
        }
        if (listener != null) {
            listener.onRequireCompleted(kskError != null ? kskError.toKskException() : null);
        }
    }

    @Override
    public void onLoadFromMemoryCompleted(@Nullable KskError kskError) {
        if (PatchProxy.applyVoidOneRefs(kskError, this, WeakLoadCallback.class, "4")) {
            return;
        }
        if (listener != null) {
            listener.onLoadFromMemoryCompleted(kskError != null ? kskError.toKskException() : null);
        }
    }

    @Override
    public void onRequireStart() {
        if (PatchProxy.applyVoid(this, WeakLoadCallback.class, "11")) {
            return;
        }
        if (listener != null) {
            listener.onRequireStart();
        }
    }

    @Override
    public void onSetupStart() {
        if (PatchProxy.applyVoid(this, WeakLoadCallback.class, "15")) {
            return;
        }
        if (listener != null) {
            listener.onSetupStart();
        }
    }

    @Override
    public void onAirInterfaceCompleted(@Nullable KskError kskError) {
        if (PatchProxy.applyVoidOneRefs(kskError, this, WeakLoadCallback.class, "10")) {
            return;
        }
        if (listener != null) {
            // If PatchProxy handles the call, this stage is not reported even though the listener
            // is set.
            listener.onAirInterfaceCompleted(kskError != null ? kskError.toKskException() : null);
        }
    }

    @Override
    public void onRequireCheckCompleted(@Nullable KskError kskError) {
        if (PatchProxy.applyVoidOneRefs(kskError, this, WeakLoadCallback.class, "14")) {
            return;
        }
        if (listener != null) {
            listener.onRequireCheckCompleted(kskError != null ? kskError.toKskException() : null);
        }
    }

    @Override
    public void onSetupCompleted(@Nullable KskError kskError) {
        if (PatchProxy.applyVoidOneRefs(kskError, this, WeakLoadCallback.class, "16")) {
            return;
        }
        if (listener != null) {
            // The listener, not the emitter, is the only receiver of stage events, this one
            // included.
            listener.onSetupCompleted(kskError != null ? kskError.toKskException() : null);
        }
    }
}
