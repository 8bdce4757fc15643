/*
 * Passes download requests to another KskDownloadService2 unchanged. The bizType, asset id, URL
 * list, save path, thread count, extra info and completion callback all go through after every
 * reference argument has been null-checked; threadCount is not range-checked here.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;

import ksk.service.KskDownloadService2;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class KskDownloadService implements KskDownloadService2 {

    public final KskDownloadService2 delegate;

    public KskDownloadService(@NotNull KskDownloadService2 service) {
        Intrinsics.checkNotNullParameter(service, "downloadService");
        this.delegate = service;
    }

    @Override
    public void download(@NotNull String bizType, @NotNull String assetId, @NotNull List<String> urls,
                         @NotNull String savePath, int threadCount, @NotNull Map<String, String> extraInfo,
                         @NotNull ServiceCallback callback) {
        // With seven arguments, PatchProxy takes an Object array with threadCount boxed into it.
        // isSupport is checked first, so the array is only built when PatchProxy may handle the
        // call, and a true result skips the download.
        if (PatchProxy.isSupport(KskDownloadService.class) && PatchProxy.applyVoid(new Object[]{bizType, assetId, urls, savePath, Integer.valueOf(threadCount), extraInfo, callback}, this, KskDownloadService.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(urls, "urls");
        Intrinsics.checkNotNullParameter(savePath, "savePath");
        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.delegate.download(bizType, assetId, urls, savePath, threadCount, extraInfo, callback);
    }
}
