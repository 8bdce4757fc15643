package app.qrcode;

import io.reactivex.functions.Consumer;

import qrlog.QrLog;

public final class QrDownloadFailureHandler implements Consumer {
    public static final QrDownloadFailureHandler INSTANCE = new QrDownloadFailureHandler();

    @Override
    public final void accept(Object o) {
        // Only the message of the download error is logged, not the stack trace.
        QrLog.e("QrSoDownloadImpl", "qrcoderequireLoad failed" + ((Throwable) o).getMessage());
        // Cleared as QrMmuLoadHandler does, so requireLoad can start another download.
        QrSoDownloader.downloading = false;
    }
}
