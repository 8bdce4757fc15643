package app.qrcode;

import in3.g_2;

import qrlog.QrLog;

public final class QrListDownloadFailureHandler implements g_2 {
    public static final QrListDownloadFailureHandler INSTANCE = new QrListDownloadFailureHandler();

    @Override
    public final void accept(Object o) {
        // The download failure of the objdetect and iconv plugins is only logged, and soLibsLoaded
        // stays false.
        QrLog.e("QrSoDownloadImpl", "download so list qrcode_product_objdetect,qrcode_iconv plugin failed" + ((Throwable) o).getMessage());
    }
}
