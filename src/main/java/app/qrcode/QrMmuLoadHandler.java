/*
 * Receives the Boolean result of the qrcode plugin load. On true it loads mmu_new_lib, marks it
 * loaded and posts MmuLibLoadedEvent, logging an error instead if the load throws. Either way it
 * then clears downloading, so requireLoad can start again.
 */
package app.qrcode;

import com.velbeno.gifshow.util.rx.RxBus;

import event.MmuLibLoadedEvent;

import io.reactivex.functions.Consumer;

import nativelib.NativeLibLoader;

import qrlog.QrLog;

public final class QrMmuLoadHandler implements Consumer {
    public static final QrMmuLoadHandler INSTANCE = new QrMmuLoadHandler();

    @Override
    public final void accept(Object o) {
        if ((Boolean) o) {
            try {
                NativeLibLoader.load("mmu_new_lib");
                QrSoDownloader.mmuNewLibLoaded = true;
                RxBus.INSTANCE.post(new MmuLibLoadedEvent());
                QrLog.i("QrSoDownloadImpl", "load library mmu_new_lib succeed" + Thread.currentThread());
            } catch (Throwable e) {
                QrLog.e("QrSoDownloadImpl", "load library mmu_new_lib failed" + e.getMessage());
            }
        }
        QrSoDownloader.downloading = false;
    }
}
