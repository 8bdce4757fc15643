/*
 * Starts the download of the KBAR_MMU resource category when the stream emits true. The info log
 * is written for both true and false, so it marks the event, not a completed download.
 */
package app.qrcode.scan;

import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.ResourceManager;

import io.reactivex.functions.Consumer;
import logging.AppLogger;

public final class KbarResourceConsumer implements Consumer {
    public static final KbarResourceConsumer INSTANCE = new KbarResourceConsumer();

    @Override
    public final void accept(Object bool) {
        if (((Boolean) bool).booleanValue()) {
            ResourceManager.download(Category.KBAR_MMU);
        }
        AppLogger.info("QRCodeScanInitV2Presenter", "downloadResource qrcode_mmu_model");
    }
}
