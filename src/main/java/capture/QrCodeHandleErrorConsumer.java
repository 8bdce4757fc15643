package capture;

import io.reactivex.functions.Consumer;
import logging.QrPluginLogger;

/** An error of the asynchronous handling of a ZXing scan result is logged, as the synchronous ones are. */
public final class QrCodeHandleErrorConsumer implements Consumer<Throwable> {
    public final Object source;

    public QrCodeHandleErrorConsumer(Object source) {
        this.source = source;
    }

    @Override
    public void accept(Throwable throwable) {
        QrPluginLogger.log("QRCODE_PLUGIN", "CaptureBaseFragment-handleQRCode" + throwable);
    }
}
