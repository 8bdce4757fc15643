/*
 * Success consumer for the KRN feature preload subscription in KrnInitModule; it ignores the
 * Boolean value and only logs an info line unless PatchProxy handles the call.
 */
package com.kwai.kds.krn.api.init;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import app.rn.bridge.Constants;

import preload.LogHolder;

public final class PreloadSuccessListener<T> implements Consumer<Boolean> {
    public static final PreloadSuccessListener INSTANCE = new PreloadSuccessListener<>();

    @Override
    public void accept(Boolean bool) {
        if (PatchProxy.applyVoidOneRefs(bool, this, PreloadSuccessListener.class, "1")) {
            return;
        }
        LogHolder.logger.info(Constants.TAG, "preload krn feature success");
    }
}
