/*
 * Registers itself as a back-press handler on the host activity in onBind and removes itself in
 * onDestroy. On back press it logs a scan result event when the fragment's scan is active. The
 * event carries the session id and, when the fragment still has a scanner, its last result. Unless
 * patched, it returns false on both branches, so it never reports the press as consumed.
 */
package app.qrcode.scan;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanManager;

import backhandler.SheetConfigProvider;
import scanlog.QrScanLogger;

public class ScanBackPressPresenter extends PresenterV2 implements SheetConfigProvider {
    public QRScanFragmentV2 fragment;

    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, ScanBackPressPresenter.class, "1")) {
            return;
        }
        this.fragment = injectByClass(QRScanFragmentV2.class);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, ScanBackPressPresenter.class, "3")) {
            return;
        }
        ((GifshowActivity) getActivity()).addBackPressHandler(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, ScanBackPressPresenter.class, "4")) {
            return;
        }
        ((GifshowActivity) getActivity()).removeBackPressHandler(this);
    }

    @Override
    public boolean onBackPressed() {
        // A patched result replaces the whole decision, including whether the press counts as
        // consumed.
        Object applyResult = PatchProxy.apply(this, ScanBackPressPresenter.class, "2");
        if (applyResult != PatchProxyResult.class) {
            return ((Boolean) applyResult).booleanValue();
        } else if (this.fragment.isScanActive()) {
            QRScanFragmentV2 qRScanFragmentV2 = this.fragment;
            String sessionId = qRScanFragmentV2.scanConfig.getSessionId();
            QRCodeScanManager scanner = this.fragment.cameraView;
            // A null scanner, for example after QRCodeScanPresenter.onUnbind, leads to a null last
            // result; the other arguments are passed as they are.
            QrScanLogger.logScanResult(qRScanFragmentV2, sessionId, null, scanner != null ? scanner.lastResult : null, "SCAN", 9, "QRCODE_SCAN");
            return false;
        } else {
            return false;
        }
    }
}
