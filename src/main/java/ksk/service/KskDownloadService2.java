package ksk.service;

import com.kwai.kop.pecan.service.bridge.ServiceCallback;

import java.util.List;
import java.util.Map;

/** Downloads one asset's file from its urls to savePath; the result goes to the callback. */
public interface KskDownloadService2 {
    void download(String bizType, String assetId, List<String> urls, String savePath, int threadCount,
            Map<String, String> extraInfo, ServiceCallback callback);
}
