/*
 * Acts on the scanner-spot subject of QRCodeScanPresenter. A true value points the scanner at the
 * host's current camera, starts spotting and reports a scan task event; a false value stops
 * spotting. Nothing happens while the host has no camera. A true value is also ignored while the
 * fragment's scan is not active.
 */
package app.qrcode.scan;

import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail;
import com.kwai.robust.PatchProxy;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import app.feed.log.AnalyticsReporter;
import io.reactivex.functions.Consumer;
import logmodel.PageLogParams;
import scanlog.QrScanLogger;

public final class CameraReadyConsumer implements Consumer {
    public final QRCodeScanPresenter presenter;

    public CameraReadyConsumer(QRCodeScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        QRCodeScanPresenter presenter = this.presenter;
        Boolean ready = (Boolean) value;
        if (presenter.managerDelegate.getCamera() != null) {
            if (ready.booleanValue()) {
                if (presenter.fragment.isScanActive()) {
                    if (!PatchProxy.applyVoid(presenter, QRCodeScanPresenter.class, "14")) {
                        // Any exception from starting or logging is printed and swallowed, so it
                        // does not propagate into the subscription.
                        try {
                            // The scanner is pointed at the host's current camera before each
                            // start, rather than the camera it was built with in onBind.
                            presenter.scanner.camera = presenter.managerDelegate.getCamera();
                            presenter.scanner.startSpot();
                            QRScanFragmentV2 qRScanFragmentV2 = presenter.fragment;
                            if (!PatchProxy.applyVoidOneRefs(qRScanFragmentV2, null, QrScanLogger.class, "4")) {
                                // The event carries a task detail package holding a QR code
                                // detail; the values set below are passed as they are.
                                ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
                                taskDetailPackage.qrcodeDetailPackage = new ClientTaskDetail.QRCodeDetailPackage();
                                taskDetailPackage.qrcodeDetailPackage.media = 1;
                                PageLogParams page = PageLogParams.create(1, 44);
                                page.setTaskDetailPackage(taskDetailPackage);
                                AnalyticsReporter.reportTaskEvent("", qRScanFragmentV2, page);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Stopping only needs a camera to exist; the scan-active state is not checked on
                // this path.
                presenter.scanner.stopSpot();
            }
        }
    }
}
