/*
 * Error consumer for the KRN feature preload subscription in KrnInitModule; it logs the throwable
 * under the bridge tag with an error level unless PatchProxy handles the call.
 */
package com.kwai.kds.krn.api.init;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import app.rn.bridge.Constants;

import preload.LogHolder;

public final class PreloadFailureListener<T> implements Consumer<Throwable> {
    public static final PreloadFailureListener INSTANCE = new PreloadFailureListener<>();

    @Override
    public void accept(Throwable throwable) {
        if (PatchProxy.applyVoidOneRefs(throwable, this, PreloadFailureListener.class, "1")) {
            return;
        }
        LogHolder.logger.error(Constants.TAG, "preload krn feature failed", throwable);
    }
}
