/*
 * Handles the Boolean result of the two-plugin load: on true it loads iconv and then
 * product_objdetect; on false it does nothing.
 */
package app.qrcode;

import io.reactivex.functions.Consumer;

import nativelib.NativeLibLoader;

import qrlog.QrLog;

public final class QrSoLoadHandler implements Consumer {
    public static final QrSoLoadHandler INSTANCE = new QrSoLoadHandler();

    @Override
    public final void accept(Object o) {
        if ((Boolean) o) {
            try {
                NativeLibLoader.load("iconv");
                NativeLibLoader.load("product_objdetect");
                // Reached only if both loads succeed; if product_objdetect throws, iconv stays
                // loaded but the flag stays false.
                QrSoDownloader.soLibsLoaded = true;
                QrLog.i("QrSoDownloadImpl", "load library so list succeed");
            } catch (Throwable e) {
                QrLog.e("QrSoDownloadImpl", "load library so list failed" + e.getMessage());
            }
        }
    }
}
