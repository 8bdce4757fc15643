// Stand-in for the KS file uploader SDK (not served; its upload server can't be had here): an
// uploader that sends nothing, so cancel and release have nothing to stop. An upload that is
// started fetches its token from the source and ends at once as failed, naming that token, since
// no upload server is reachable.
package com.ks.ksuploader;

import com.ks.ksapi.UploadTokenSource;

import token.RickonToken;

public class KSFileUploader {
    private final UploadTokenSource tokenSource;
    private KSUploaderEventListener listener;

    public KSFileUploader(UploadTokenSource tokenSource) {
        this.tokenSource = tokenSource;
    }

    public void setEventListener(KSUploaderEventListener listener) {
        this.listener = listener;
    }

    public void uploadFile(String filePath, String config) {
        RickonToken token = tokenSource.fetchRickonToken();
        if (listener != null) {
            listener.onComplete(KSUploaderCloseReason.KSUploaderCloseReason_UploadFailed, 0, "", null,
                    token != null ? token.mToken : null, 0, "no upload server");
        }
    }

    public void cancel() {
    }

    public void release() {
    }
}
