// Stand-in for the KS file uploader SDK (not served; its upload server can't be had here): an
// uploader that sends nothing, so cancel and release have nothing to stop.
package com.ks.ksuploader;

public class KSFileUploader {
    public void cancel() {
    }

    public void release() {
    }
}
