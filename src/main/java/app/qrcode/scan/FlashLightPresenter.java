/*
 * Shows the scanner's flash switch and keeps it in step with the camera. onCreate takes the scan
 * host and the page life-cycle subject from injection. doBindView finds the switch view, and
 * onBind subscribes two consumers: one shows or hides the switch on preview-ready events, the
 * other re-syncs its selected state with the camera's flash mode. These public fields are shared
 * state read by those consumers and by the click listener, so onCreate and doBindView must run
 * before onBind.
 */
package app.qrcode.scan;

import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.scan.model.QRCodeScanHost;
import util.ViewBinder;

public class FlashLightPresenter extends PresenterV2 {
    public View flashSwitcherView;
    public QRCodeScanHost qrcodeManagerDelegate;
    public io.reactivex.subjects.Subject<Integer> pageLifeCycle;


    /*
    初始化一些需要的变量。
     */
    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, FlashLightPresenter.class, "1")) {
            return;
        }
        this.qrcodeManagerDelegate = (QRCodeScanHost) this.injectByKey("KEY_QRCODE_MANAGER_DELEGATE");
        this.pageLifeCycle = (io.reactivex.subjects.Subject) this.injectByKey("KEY_PAGE_LIFE_CYCLE");
    }

    /*
    初始化界面。
     */
    @Override
    public void doBindView(View root) {
        if (PatchProxy.applyVoidOneRefs(root, this, FlashLightPresenter.class, "2")) {
            return;
        }
        this.flashSwitcherView = (ViewBinder.findView(root, R.id.flash_light_switcher));

    }

    /*
       初始化界面。
     */
    @Override
    public void onBind() {
        if ((PatchProxy.applyVoid(this, FlashLightPresenter.class, "3"))) {
            return;
        }

        if ((PatchProxy.applyVoid(this, FlashLightPresenter.class, "4"))) {
            return;
        }

        this.autoDispose(this.qrcodeManagerDelegate.getPreviewReady().subscribe(new TorchAvailabilityConsumer(this)));
        this.autoDispose(this.pageLifeCycle.subscribe(new FlashStateConsumer(this)));
    }
}
