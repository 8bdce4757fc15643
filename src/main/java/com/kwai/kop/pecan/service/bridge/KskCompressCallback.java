/*
 * Adapter that forwards onComplete to the wrapped ICompressCallback, which must be non-null at
 * construction. A true PatchProxy result stops the forward, and the wrapped callback is then not
 * notified.
 */
package com.kwai.kop.pecan.service.bridge;

import com.kwai.kop.pecan.service.ICompressCallback;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class KskCompressCallback implements ICompressCallback {

    public final ICompressCallback compressCallback;

    public KskCompressCallback(@NotNull ICompressCallback compressCallback) {
        Intrinsics.checkNotNullParameter(compressCallback, "compressCallback");
        this.compressCallback = compressCallback;
    }

    @Override
    public void onComplete() {
        if (PatchProxy.applyVoid(this, KskCompressCallback.class, "1")) {
            return;
        }
        this.compressCallback.onComplete();
    }
}
