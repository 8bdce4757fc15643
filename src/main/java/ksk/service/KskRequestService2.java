package ksk.service;

import com.kwai.kop.pecan.service.bridge.ServiceCallback;

import java.util.Map;

/** Sends one request of the KSK asset manager to the server; the answer goes to the callback. */
public interface KskRequestService2 {
    void request(String path, String method, Map<String, String> params, ServiceCallback callback);
}
