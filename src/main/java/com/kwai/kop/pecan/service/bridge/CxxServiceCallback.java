/*
 * ServiceCallback whose completion is handed to native code: onCompleted passes the base name and
 * error, either of which may be null, straight to nativeInvoke.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.facebook.jni.HybridData;
import com.kwai.kop.pecan.model.KskError;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.Nullable;

@Keep
public final class CxxServiceCallback implements ServiceCallback {

    /**
     * The fbjni HybridData for the native peer that nativeInvoke reports to; it stays null when
     * PatchProxy takes over the constructor.
     */
    public HybridData mHybridData;

    public CxxServiceCallback(HybridData hybridData) {
        if (PatchProxy.applyVoidOneRefs(hybridData, this, CxxServiceCallback.class, "2")) {
            return;
        }
        mHybridData = hybridData;
    }

    @Override
    public void onCompleted(@Nullable String baseName, @Nullable KskError ksError) {
        if (PatchProxy.applyVoidTwoRefs(baseName, ksError, this, CxxServiceCallback.class, "1")) {
            return;
        }
        nativeInvoke(baseName, ksError);
    }

    public final native void nativeInvoke(String baseName, KskError ksError);
}
