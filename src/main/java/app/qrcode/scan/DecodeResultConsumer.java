/*
 * Handles each ProcessResult emitted by the presenter's result subject. A null result is only
 * logged; any other result is stored on the presenter and checked. A camera scan with a decode
 * result, or an album pick whose decode succeeded, is reported with trigger 1. It is returned to
 * the calling activity as a scan_result extra with RESULT_OK, and then passed on once the
 * ScanActivityLauncher permission Single succeeds. Every other result is reported with trigger 5,
 * gets a new session id and sends an empty mask request.
 */
package app.qrcode.scan;

import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.kwai.sdk.kbar.qrdetection.DecodeRet;

import io.reactivex.functions.Consumer;
import locator.ServiceLocator;
import logging.Logger;
import process.ProcessResult;
import qrcode.ScanActivityLauncher;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import route.RouteDefinition;

public final class DecodeResultConsumer implements Consumer {
    public final QRCodeProcessV2Presenter presenter;

    public DecodeResultConsumer(QRCodeProcessV2Presenter qRCodeProcessV2Presenter) {
        this.presenter = qRCodeProcessV2Presenter;
    }

    @Override
    public final void accept(Object obj) {
        QRCodeProcessV2Presenter qRCodeProcessV2Presenter = this.presenter;
        ProcessResult result = (ProcessResult) obj;
        if (!PatchProxy.applyVoidOneRefs(result, qRCodeProcessV2Presenter, QRCodeProcessV2Presenter.class, "6")) {
            if (result == null) {
                Logger.warn("QRCodeProcessV2Presenter", "handleQRCode result is null");
            } else {
                // Stored before reporting, because the presenter's log listener later reports
                // against processResult.
                qRCodeProcessV2Presenter.processResult = result;
                DecodeRet decodeRet = result.decodeRet;
                // Example: fromAlbum false with a non-null decodeRet passes whatever its status
                // is; fromAlbum true passes only with DECODE_SUCCESS.
                if (decodeRet != null && (!result.fromAlbum || decodeRet.getDecodeStatus() == DecodeRet.DecodeStatus.DECODE_SUCCESS)) {
                    qRCodeProcessV2Presenter.reportScanResult(qRCodeProcessV2Presenter.processResult, null, 1);
                    Intent intent = new Intent();
                    intent.putExtra("scan_result", result.decodeRet.getUrl());
                    // Set now; ScanResultConsumer may later override it with result code 0 when
                    // the token check fails.
                    qRCodeProcessV2Presenter.getActivity().setResult(-1, intent);
                    Single<Integer> single = ((ScanActivityLauncher) ServiceLocator.get(1248254491))
                            .requestPermission(ScanActivityLauncher.ScanRequest.forActivity(qRCodeProcessV2Presenter.getActivity()));
                    Scheduler scheduler = RouteDefinition.ioScheduler;
                    // Both subscribeOn and observeOn use the IO scheduler, so ScanResultConsumer
                    // or PluginLoadErrorConsumer runs off the main thread.
                    qRCodeProcessV2Presenter.addToAutoDisposes(single.subscribeOn(scheduler).observeOn(scheduler)
                            .subscribe(new ScanResultConsumer(qRCodeProcessV2Presenter, result, intent), new PluginLoadErrorConsumer(qRCodeProcessV2Presenter, result)));
                } else {
                    qRCodeProcessV2Presenter.reportScanResult(result, null, 5);
                    // A rejected decode starts a new session, so the next attempt logs under a
                    // fresh id.
                    qRCodeProcessV2Presenter.scanFragment.scanConfig.refreshSessionId();
                    qRCodeProcessV2Presenter.emitEmptyResult();
                    Logger.warn("QRCodeProcessV2Presenter", "handleQRCode fromAlbum result is scan failed");
                }
            }
        }
    }
}
