/*
 * Used as a doOnNext step in SystemPhotoForward.share: it writes a progress log entry for each
 * share result and leaves the emitted value unchanged, unless the proxy takes over.
 */
package app.share.forward2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.functions.Consumer;

import report.KrnPageLoadTimeReport;

public final class QrCodeDownloadLogger<T> implements Consumer {
    public static final QrCodeDownloadLogger INSTANCE = new QrCodeDownloadLogger<>();

    @Override
    public void accept(Object obj) {
        if (!PatchProxy.applyVoidOneRefs((OperationModel) obj, this, QrCodeDownloadLogger.class, "1")) {
            KrnPageLoadTimeReport.getInstance().log("SystemPhotoForward", "downloadQrCode done");
        }
    }
}
