// Stand-in for the KS file uploader SDK (not served): why an upload ended.
package com.ks.ksuploader;

public enum KSUploaderCloseReason {
    KSUploaderCloseReason_UploadSucceeded,
    KSUploaderCloseReason_StoppedByUser,
    KSUploaderCloseReason_UploadFailed
}
