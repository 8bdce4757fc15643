/*
 * Logs a failed download of the two plugins started by downloadIconvAndObjdetect; no flag is
 * touched, so soLibsLoaded keeps its value.
 */
package app.qrcode;

import io.reactivex.functions.Consumer;

import qrlog.QrLog;

public final class QrListDownloadFailureHandler implements Consumer {
    public static final QrListDownloadFailureHandler INSTANCE = new QrListDownloadFailureHandler();

    @Override
    public final void accept(Object o) {
        QrLog.e("QrSoDownloadImpl", "download so list qrcode_product_objdetect,qrcode_iconv plugin failed" + ((Throwable) o).getMessage());
    }
}
