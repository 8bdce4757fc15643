package com.kuaishou.dfp.cloudid.bridge;

/**
 * Hears that the shared cloud/device id changed (see app/cloudid/CloudIdBridge).
 */
public interface DfpBridgeCallBack {
    void receiveMessage(String message);
}
