/*
 * Error path for the permission Single that DecodeResultConsumer subscribes to. It logs the
 * throwable at error level, then calls onProcessFailed with the ProcessResult captured when it was
 * created, which reports trigger 8 and starts a new session.
 */
package app.qrcode.scan;

import io.reactivex.functions.Consumer;
import logging.Logger;
import process.ProcessResult;

public final class PluginLoadErrorConsumer implements Consumer {
    public final QRCodeProcessV2Presenter presenter;
    /**
     * Kept from construction, because the error callback receives only the Throwable.
     */
    public final ProcessResult result;

    public PluginLoadErrorConsumer(QRCodeProcessV2Presenter qRCodeProcessV2Presenter, ProcessResult processResult) {
        this.presenter = qRCodeProcessV2Presenter;
        this.result = processResult;
    }

    @Override
    public final void accept(Object obj) {
        QRCodeProcessV2Presenter qRCodeProcessV2Presenter = this.presenter;
        ProcessResult processResult = this.result;
        Throwable throwable = (Throwable) obj;
        Logger.error("QRCodeProcessV2Presenter", "handleQRCode process load plugin QrCodePluginManager failed" + throwable);
        qRCodeProcessV2Presenter.onProcessFailed(processResult, throwable);
    }
}
