/*
 * Logs a warning with the throwable appended when the resource download stream fails; it neither
 * retries nor rethrows.
 */
package app.qrcode.scan;

import io.reactivex.functions.Consumer;
import logging.AppLogger;

public final class ResourceDownloadErrorConsumer implements Consumer {
    public static final ResourceDownloadErrorConsumer INSTANCE = new ResourceDownloadErrorConsumer();

    @Override
    public final void accept(Object throwable) {
        AppLogger.warn("QRCodeScanInitV2Presenter",
                "downloadResource qrcode_mmu_model failed" + (Throwable) throwable);
    }
}
