/*
 * Relays each KSK loader event, one to one and synchronously, to the KOP load callback method of
 * the same name. There is a start event and a completed event for each of these stages: setup,
 * memory, database, require check, require, air and air interface. Every completed event hands the
 * stage's KskException on as it is.
 */
package app.kop.convert;

import bundle.LoadCallback;

import com.kwai.kop.pecan.model.KskException;

import ksk.loader.KskLoadListener;

/** Hands the KSK loader's stage events on to a KOP load callback. */
public final class LoadCallbackAdapter implements KskLoadListener {
    public final LoadCallback callback;

    /**
     * The callback gets every event on whatever thread the loader calls from, because nothing here
     * switches threads.
     */
    public LoadCallbackAdapter(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSetupStart() {
        callback.onSetupStart();
    }

    @Override
    public void onSetupCompleted(KskException exception) {
        // The exception is forwarded unchanged; none of the completed handlers inspects or wraps
        // it.
        callback.onSetupCompleted(exception);
    }

    @Override
    public void onLoadFromMemoryStart() {
        callback.onLoadFromMemoryStart();
    }

    @Override
    public void onLoadFromMemoryCompleted(KskException exception) {
        callback.onLoadFromMemoryCompleted(exception);
    }

    @Override
    public void onLoadFromDbStart() {
        callback.onLoadFromDbStart();
    }

    @Override
    public void onLoadFromDbCompleted(KskException exception) {
        callback.onLoadFromDbCompleted(exception);
    }

    @Override
    public void onRequireCheckStart() {
        callback.onRequireCheckStart();
    }

    @Override
    public void onRequireCheckCompleted(KskException exception) {
        callback.onRequireCheckCompleted(exception);
    }

    @Override
    public void onRequireStart() {
        callback.onRequireStart();
    }

    @Override
    public void onRequireCompleted(KskException exception) {
        callback.onRequireCompleted(exception);
    }

    @Override
    public void onLoadFromAirStart() {
        callback.onLoadFromAirStart();
    }

    @Override
    public void onLoadFromAirCompleted(KskException exception) {
        callback.onLoadFromAirCompleted(exception);
    }

    @Override
    public void onAirInterfaceStart() {
        callback.onAirInterfaceStart();
    }

    @Override
    public void onAirInterfaceCompleted(KskException exception) {
        callback.onAirInterfaceCompleted(exception);
    }
}
