/*
 * Wires the ZXing fallback into the scan page. onCreate takes the shared resource-load subject and
 * the scan parameters from injection. onBind subscribes a ZXingFallbackConsumer that reads both
 * from this presenter, so onCreate must run first.
 */
package app.qrcode.scan;

import params.ScanParam;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class ZXingLocalScanPresenter extends PresenterV2 {
    public io.reactivex.subjects.Subject<Boolean> resourceLoadSubject;
    public ScanParam scanParam;

    /*
    初始化一些需要的变量。
     */
    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, ZXingLocalScanPresenter.class, "2")) return;

        this.resourceLoadSubject =
                (io.reactivex.subjects.Subject)(this.injectByKey("KEY_RESOURCE_LOAD_FINISH"));
        // scanParam is only read later, when a failed load launches CaptureActivity.
        this.scanParam =  (ScanParam) (this.findByKey("KEY_SCAN_PARAM"));
    }


    /*
    初始化界面。
     */
    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, ZXingLocalScanPresenter.class, "1")) return;

        if (PatchProxy.applyVoid(this, ZXingLocalScanPresenter.class, "3")) return;

        this.autoDispose(this.resourceLoadSubject.subscribe(new ZXingFallbackConsumer(this)));
    }
}
