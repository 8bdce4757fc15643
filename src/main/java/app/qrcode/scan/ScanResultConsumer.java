/*
 * Continues a decode result on the IO scheduler once the permission Single succeeds. When
 * ScanParamsUtil.isCnyTokenScan holds and the TokenResolver cannot handle the URL, it sets result
 * code 0 with an errorMsg extra. It also finishes the activity if mIsForceCloseScanPage is set.
 * Otherwise it wraps the URL and the scan context into a QrScanResult for QRCodeRuleRegistry.scan,
 * observed on the main scheduler with QRResultConsumer and ProcessErrorConsumer. Exceptions thrown
 * here are reported and passed to onProcessFailed.
 */
package app.qrcode.scan;

import android.content.Intent;

import app.factory.FactoryHolder;
import io.reactivex.functions.Consumer;
import locator.ServiceLocator;
import logging.Logger;
import process.ProcessResult;
import qrresult.QrScanResult;
import rules.QRCodeRuleRegistry;
import qrscan.ScanParamsUtil;
import route.RouteDefinition;
import token.TokenResolver;

public final class ScanResultConsumer implements Consumer {
    public final QRCodeProcessV2Presenter presenter;
    public final ProcessResult result;
    public final Intent intent;

    public ScanResultConsumer(QRCodeProcessV2Presenter qRCodeProcessV2Presenter, ProcessResult processResult, Intent intent) {
        this.presenter = qRCodeProcessV2Presenter;
        this.result = processResult;
        this.intent = intent;
    }

    /**
     * The emitted permission value is not read; only a successful emission leads here.
     */
    @Override
    public final void accept(Object obj) {
        QRCodeProcessV2Presenter qRCodeProcessV2Presenter = this.presenter;
        ProcessResult processResult = this.result;
        Intent resultIntent = this.intent;
        try {
            if (processResult.decodeRet != null) {
                Logger.debug("QRCodeProcessV2Presenter", "handleQRCode process , result :" + processResult.decodeRet.toJsonObject().toString());
            }
            // Example: with a token scan the resolver rejects and mIsForceCloseScanPage false,
            // result code 0 is set and processing still goes on to the rule registry.
            if (ScanParamsUtil.isCnyTokenScan(qRCodeProcessV2Presenter.scanParam)
                    && !((TokenResolver) FactoryHolder.get(636320223)).canHandle(processResult.decodeRet.getUrl())) {
                resultIntent.putExtra("errorMsg", "KwaiCnyToken cant handle");
                // Result code 0 is RESULT_CANCELED, replacing the RESULT_OK that
                // DecodeResultConsumer set.
                qRCodeProcessV2Presenter.getActivity().setResult(0, resultIntent);
                if (qRCodeProcessV2Presenter.scanParam.mIsForceCloseScanPage) {
                    qRCodeProcessV2Presenter.getActivity().finish();
                    return;
                }
            }
            ((QRCodeRuleRegistry) ServiceLocator.get(-1601389315))
                    .scan(qRCodeProcessV2Presenter.getActivity(),
                    new QrScanResult().setQRCodeResult(processResult.decodeRet.getUrl()).setFromAlbum(processResult.fromAlbum).setQRCodeLogListener(qRCodeProcessV2Presenter.qrCodeLogListener)
                    .setScanSource(qRCodeProcessV2Presenter.scanParam.mScanPageSource).setScanParams(qRCodeProcessV2Presenter.scanParam).setQRCodeSubjects(qRCodeProcessV2Presenter.qrCodeSubjects)).observeOn(RouteDefinition.mainScheduler)
                    .subscribe(new QRResultConsumer(qRCodeProcessV2Presenter), new ProcessErrorConsumer(qRCodeProcessV2Presenter));
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing land here; errors emitted later
            // go to ProcessErrorConsumer.
            qRCodeProcessV2Presenter.reportScanError(e);
            Logger.error("QRCodeProcessV2Presenter", "handleQRCode process processResolvers failed" + e);
            qRCodeProcessV2Presenter.onProcessFailed(processResult, e);
        }
    }
}
