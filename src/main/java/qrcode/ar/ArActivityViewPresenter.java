package qrcode.ar;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.ar.QRARFragment;

import app.scan.model.QRCodeScanHost;

/**
 * One of the AR scan page's presenters (QRARFragment adds it): follows whether the AR page shows
 * (ShowStateConsumer) and passes it on to the scanner host's zoom status.
 */
public class ArActivityViewPresenter extends PresenterV2 {
    public QRARFragment fragment;
    public QRCodeScanHost qrcodeManagerDelegate;
    public boolean showState;

    @Override
    protected void doInject() {
        this.fragment = inject("FRAGMENT");
        this.qrcodeManagerDelegate = injectOptional("KEY_QRCODE_MANAGER_DELEGATE");
    }

    @Override
    protected void onBind() {
        if (qrcodeManagerDelegate != null) {
            autoDispose(fragment.observePageVisibility().subscribe(new ShowStateConsumer(this), ResourceErrorLogger.INSTANCE));
        }
    }

    public void setShowState(Boolean show) {
        this.showState = show;
    }
}
