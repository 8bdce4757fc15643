/*
 * Error path of the rule-registry scan started in ScanResultConsumer. It reports the throwable
 * with its class and message, logs a warning and sends an empty mask request through the
 * presenter. Only in debug builds or on a test channel does it also show a toast with the error
 * text appended.
 */
package app.qrcode.scan;

import com.velbeno.utility.SystemUtil;

import app.toast.KsToast;
import env.AppEnvironment;
import io.reactivex.functions.Consumer;
import logging.Logger;
import com.kuaishou.llmerchant.R;

public final class ProcessErrorConsumer implements Consumer {
    public final QRCodeProcessV2Presenter presenter;

    public ProcessErrorConsumer(QRCodeProcessV2Presenter qRCodeProcessV2Presenter) {
        this.presenter = qRCodeProcessV2Presenter;
    }

    @Override
    public final void accept(Object obj) {
        QRCodeProcessV2Presenter qRCodeProcessV2Presenter = this.presenter;
        Throwable throwable = (Throwable) obj;
        // reportScanError ignores a null throwable, so this call needs no check of its own.
        qRCodeProcessV2Presenter.reportScanError(throwable);
        Logger.warn("QRCodeProcessV2Presenter", "handleQRCode process result failed" + throwable);
        qRCodeProcessV2Presenter.emitEmptyResult();
        // Release builds outside test channels show no error text to the user.
        if (SystemUtil.isDebugBuild() || AppEnvironment.getInstance().isTestChannel()) {
            KsToast.showText(R.style.toast_style_info, "\u626b\u63cf\u7ed3\u679c\u5904\u7406\u5931\u8d25" + throwable);
        }
    }
}
