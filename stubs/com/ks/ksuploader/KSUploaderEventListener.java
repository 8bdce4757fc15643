// Stand-in for the KS file uploader SDK (not served): the callback an upload reports through.
package com.ks.ksuploader;

public interface KSUploaderEventListener {
    void onProgress(double progress, int packedSpeed, long timePass);

    void onComplete(KSUploaderCloseReason reason, long statusCode, String httpResponse, String fileKey,
            String token, long sentByte, String message);
}
