/*
 * Presenter that turns decoded scan results into actions and log events. onCreate injects the
 * result subject, scan parameters, mask subject, QR code subject map and scan fragment. onBind
 * subscribes DecodeResultConsumer to the result subject, and the chain of consumers that follows
 * calls back into the helpers here. Each outcome is logged through reportScanResult with a trigger
 * type and the fragment's current session id. emitEmptyResult pushes a request with an empty tag
 * onto the mask subject that ScanMaskPresenter subscribes to.
 */
package app.qrcode.scan;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import java.util.Map;
import java.util.regex.PatternSyntaxException;

import io.reactivex.subjects.PublishSubject;
import json.ButtonData;
import locator.ServiceLocator;
import params.ScanParam;
import process.ProcessResult;
import qrcode.ScanActivityLauncher;
import qrcode.ScanParamsBuilder;
import qrhandler.BaseQrHandler;
import qrresult.QrScanResult;
import scanlog.QrScanLogger;
import searchlog.ExceptionReporter;
import util.StringUtils;

public class QRCodeProcessV2Presenter extends PresenterV2 {
    public QRScanFragmentV2 scanFragment;
    public Map<String, PublishSubject> qrCodeSubjects;
    public ScanParam scanParam;
    /**
     * Last result taken from the subject; DecodeResultConsumer sets it, and the log listener reads
     * it because it has no result of its own.
     */
    public ProcessResult processResult;
    /**
     * Injected under KEY_SHOW_MASK, the same key ScanMaskPresenter subscribes to, so onNext here
     * feeds ScanMaskConsumer.
     */
    public PublishSubject<ScanParamsBuilder> maskSubject;
    public PublishSubject<ProcessResult> resultSubject;
    /**
     * Passed with each QrScanResult so handler outcomes are reported against processResult and
     * start a new session.
     */
    public QrScanResult.LogListener qrCodeLogListener;

    public QRCodeProcessV2Presenter() {
        if (PatchProxy.applyVoid(this, QRCodeProcessV2Presenter.class, "1")) {
            return;
        }
        this.qrCodeLogListener = new QrScanResult.LogListener() {
            @Override
            public void onFailed(BaseQrHandler handler) {
                if (PatchProxy.applyVoidOneRefs(handler, this, getClass(), "1")) {
                    return;
                }
                // A failed handler is reported with trigger 8 and no handler name.
                QRCodeProcessV2Presenter.this.reportScanResult(QRCodeProcessV2Presenter.this.processResult, null, 8);
                QRCodeProcessV2Presenter.this.scanFragment.scanConfig.refreshSessionId();
            }

            @Override
            public void onResult(BaseQrHandler handler, boolean success) {
                if (PatchProxy.applyVoidObjectBoolean(getClass(), "2", this, handler, success)) {
                    return;
                }
                // Successful results are always reported. With a patch present, its Boolean
                // decides, and false skips the report.
                if (!success) {
                    QRCodeProcessV2Presenter presenter = QRCodeProcessV2Presenter.this;
                    Object apply = PatchProxy.applyOneRefs(handler, presenter, QRCodeProcessV2Presenter.class, "2");
                    // Plain-text, OAuth and Kwai token handlers are not reported when they fail
                    if (apply != PatchProxyResult.class ? !((Boolean) apply).booleanValue()
                            : StringUtils.equals(handler.getName(), "PlainString") || StringUtils.equals(handler.getName(), "OAuth") || StringUtils.equals(handler.getName(), "KwaiToken")) {
                        return;
                    }
                }
                // Trigger 7 covers both success and reported failure; the handler's name goes in
                // as the payload.
                QRCodeProcessV2Presenter.this.reportScanResult(QRCodeProcessV2Presenter.this.processResult, handler, 7);
                QRCodeProcessV2Presenter.this.scanFragment.scanConfig.refreshSessionId();
            }
        };
    }

    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, QRCodeProcessV2Presenter.class, "4")) {
            return;
        }
        this.resultSubject = (PublishSubject) injectOptional("KEY_SCAN_RESULT");
        this.scanParam = (ScanParam) inject("KEY_SCAN_PARAM");
        this.maskSubject = (PublishSubject) inject("KEY_SHOW_MASK");
        this.qrCodeSubjects = (Map) inject("KEY_QRCODE_SUBJECTS");
        this.scanFragment = injectByType(QRScanFragmentV2.class);
    }

    /**
     * Sends a mask request with the flag set and an empty tag; the empty tag leads
     * ShowMaskDialogTask to its toast branch instead of a dialog.
     */
    public final void emitEmptyResult() {
        if (PatchProxy.applyVoid(this, QRCodeProcessV2Presenter.class, "7")) {
            return;
        }
        ScanParamsBuilder scanParamsBuilder = new ScanParamsBuilder();
        // Without the flag the popup would be dismissed instead.
        scanParamsBuilder.setFlagEnabled(true);
        scanParamsBuilder.setTag("");
        this.maskSubject.onNext(scanParamsBuilder);
    }

    public final void onProcessFailed(ProcessResult processResult, Throwable throwable) {
        if (PatchProxy.applyVoidTwoRefs(processResult, throwable, this, QRCodeProcessV2Presenter.class, "9")) {
            return;
        }
        ((ScanActivityLauncher) ServiceLocator.get(1248254491)).runOnMainThread(getActivity());
        reportScanResult(processResult, null, 8);
        this.scanFragment.scanConfig.refreshSessionId();
    }

    /**
     * Logs one scan outcome with the fragment's current session id and a source of PICTURE for
     * album results or SCAN otherwise. The trigger types used are 1 (decode accepted), 5 (decode
     * rejected), 7 (handler result) and 8 (handler or processing failure). toScanResult must be
     * non-null, since its fields are read directly.
     */
    public void reportScanResult(ProcessResult toScanResult, BaseQrHandler resultHandler, int triggerType) {
        if (PatchProxy.applyVoidObjectObjectInt(QRCodeProcessV2Presenter.class, "10", this, toScanResult, resultHandler, triggerType)) {
            return;
        }
        QRScanFragmentV2 qRScanFragmentV2 = this.scanFragment;
        String sessionId = qRScanFragmentV2.scanConfig.getSessionId();
        // A null handler gives a null payload, as in the decode-stage reports.
        String payload = resultHandler == null ? null : resultHandler.getName();
        DecodeRet decodeRet = toScanResult.decodeRet;
        QrScanLogger.logScanResult(qRScanFragmentV2, sessionId, payload, decodeRet, toScanResult.fromAlbum ? "PICTURE" : "SCAN", triggerType, "QRCODE_SCAN");
    }

    public final void reportScanError(Throwable throwable) {
        if (PatchProxy.applyVoidOneRefs(throwable, this, QRCodeProcessV2Presenter.class, "11")) {
            return;
        }
        // A null throwable is ignored, so callers need not check first.
        if (throwable == null) {
            return;
        }
        ButtonData createParams = ButtonData.create();
        createParams.put("errorMsg", throwable.getMessage());
        // Example: a PatternSyntaxException is filed as regular_expression_error, any other
        // throwable as other; both carry the message under errorMsg.
        ExceptionReporter.report("scan", "error", throwable instanceof PatternSyntaxException ? "regular_expression_error" : "other", createParams.build());
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, QRCodeProcessV2Presenter.class, "3")) {
            return;
        }
        // Patch slot 5 can replace just the subscription, apart from slot 3, which replaces the
        // whole of onBind.
        if (!PatchProxy.applyVoid(this, QRCodeProcessV2Presenter.class, "5")) {
            addToAutoDisposes(this.resultSubject.subscribe(new DecodeResultConsumer(this)));
        }
    }
}
