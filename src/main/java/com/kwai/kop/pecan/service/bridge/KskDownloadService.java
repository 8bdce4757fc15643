package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;

import ksk.service.KskDownloadService2;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import so3.l0_2;

@Keep
public final class KskDownloadService implements KskDownloadService2 {

    public final KskDownloadService2 delegate;

    public KskDownloadService(@NotNull KskDownloadService2 service) {
        l0_2.p(service, "downloadService");
        this.delegate = service;
    }

    @Override
    public void download(@NotNull String bizType, @NotNull String assetId, @NotNull List<String> urls,
                         @NotNull String savePath, int threadCount, @NotNull Map<String, String> extraInfo,
                         @NotNull ServiceCallback callback) {
        // Short-circuit evaluation means the argument array is built only when isSupport reports a
        // patch.
        if (PatchProxy.isSupport(KskDownloadService.class) && PatchProxy.applyVoid(new Object[]{bizType, assetId, urls, savePath, Integer.valueOf(threadCount), extraInfo, callback}, this, KskDownloadService.class, "1")) {
            return;
        }
        // threadCount is not checked, so zero or negative values reach the delegate unchanged.
        // callback is handed over as is.
        l0_2.p(bizType, "bizType");
        l0_2.p(assetId, "assetId");
        l0_2.p(urls, "urls");
        l0_2.p(savePath, "savePath");
        l0_2.p(extraInfo, "extraInfo");
        l0_2.p(callback, "callback");
        this.delegate.download(bizType, assetId, urls, savePath, threadCount, extraInfo, callback);
    }
}
