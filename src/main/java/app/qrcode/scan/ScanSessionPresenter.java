/*
 * Owns the session id used in scan logs. The constructor generates the first id. onBind installs
 * this presenter as the fragment's scanConfig, which other presenters use for getSessionId and
 * refreshSessionId, and onDestroy clears it again. refreshSessionId replaces the id and returns
 * the new one.
 */
package app.qrcode.scan;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import app.search.RequestIdGenerator;
import process.SessionIdProvider;

public class ScanSessionPresenter extends PresenterV2 implements SessionIdProvider {
    public QRScanFragmentV2 scanFragment;
    public String sessionId;

    public ScanSessionPresenter() {
        if (PatchProxy.applyVoid(this, ScanSessionPresenter.class, "1")) {
            return;
        }
        this.sessionId = RequestIdGenerator.generate("");
    }

    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, ScanSessionPresenter.class, "2")) {
            return;
        }
        this.scanFragment = injectByType(QRScanFragmentV2.class);
    }

    @Override
    public String refreshSessionId() {
        Object apply = PatchProxy.apply(this, ScanSessionPresenter.class, "5");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Each call creates a new id, so reports made after a refresh no longer share the earlier
        // id.
        String generate = RequestIdGenerator.generate("");
        this.sessionId = generate;
        return generate;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, ScanSessionPresenter.class, "4")) {
            return;
        }
        // Once cleared, the other presenters' scanConfig calls must not run after destroy.
        this.scanFragment.scanConfig = null;
    }

    @Override
    public String getSessionId() {
        return this.sessionId;
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, ScanSessionPresenter.class, "3")) {
            return;
        }
        // Other presenters reach the session id only through this field, so it has to be set
        // before they report.
        this.scanFragment.scanConfig = this;
    }
}
