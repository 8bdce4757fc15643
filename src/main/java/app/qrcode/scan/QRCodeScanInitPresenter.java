/*
 * Prepares the scanner when its page binds. It works out whether the qrcode plugin is already
 * installed, then shows a loading dialog while the native library loads off the main thread, and
 * starts loading model resources. Load results reach the injected resource-load subject through
 * handleSyncInitResult, which ZXingLocalScanPresenter also listens to. onCreate must run first
 * because onBind reads the injected fragment and subject.
 */
package app.qrcode.scan;

import com.google.gson.Gson;
import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.ResourceLoader;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import route.RouteDefinition;
import json.ButtonData;
import logging.AccountLogger;
import logging.Logger;
import app.qrcode.QrSoDownloader;
import scanlog.QrScanLogger;
import searchlog.ExceptionReporter;
import clock.Clock;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class QRCodeScanInitPresenter extends PresenterV2 {
    public QRScanFragmentV2 scanFragment;

    public boolean soAlreadyLoaded;
    public io.reactivex.subjects.Subject<Boolean> resourceLoadSubject;
    public long startTimeMillis;

    /*
    初始化一些需要的变量。
     */
    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, QRCodeScanInitPresenter.class, "1")) return;

        this.scanFragment = this.injectByClass(QRScanFragmentV2.class);
        this.resourceLoadSubject =
                (io.reactivex.subjects.Subject) this.injectByKey("KEY_RESOURCE_LOAD_FINISH");
    }


    /*
    初始化界面。
     */
    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, QRCodeScanInitPresenter.class, "2")) return;

        // 检查二维码模块的动态so库是否加载完成。
        if (!PatchProxy.applyVoid(this, QRCodeScanInitPresenter.class, "3")) {
            Object installResult = PatchProxy.apply(null, QrSoDownloader.class, "1");
            // A returned PatchProxyResult.class means the proxy gave no boolean, so the flag comes
            // from asking the plugin install manager whether "qrcode" is installed.
            this.soAlreadyLoaded = installResult != PatchProxyResult.class ? ((Boolean) installResult).booleanValue()
                    : Dva.instance().getPluginInstallManager().isPluginInstalled("qrcode");

            this.autoDispose(this.resourceLoadSubject.subscribe(new SoLoadLogConsumer(this)));
        }

        // 显示加载框并加载动态库。
        if (!PatchProxy.applyVoid(this, QRCodeScanInitPresenter.class, "5")) {
            final ProgressFragment loadingDialog = new ProgressFragment();
            this.startTimeMillis = Clock.now();
            boolean soLoaded = this.soAlreadyLoaded;
            // Unless the PatchProxy check handles it, a start event is logged as JSON with status
            // "start" and so_already_loaded set to the flag as a string, for example "true".
            if (!PatchProxy.applyVoidBoolean(QrScanLogger.class, "10", null, soLoaded)) {
                HashMap map = new HashMap<>();
                map.put("status", "start");
                map.put("so_already_loaded", "" + soLoaded);
                AccountLogger.logEvent("load_qrcode_so", new Gson().toJson(map));
            }
            // The callable shows the dialog and loads the library on loadScheduler, and results
            // arrive on callbackScheduler. If nothing is emitted within five seconds the stream
            // fails with a timeout that goes to ScanErrorConsumer. doFinally dismisses the dialog
            // after success, error or disposal.
            this.autoDispose(io.reactivex.Observable.fromCallable(new ShowLoadingDialogCallable(this, loadingDialog))
                    .timeout(5L, TimeUnit.SECONDS)
                    .subscribeOn(RouteDefinition.loadScheduler).observeOn(RouteDefinition.callbackScheduler)
                    .doFinally(loadingDialog::dismiss)
                    .subscribe(new CameraStateConsumer(this),
                            new ScanErrorConsumer(this)));
        }

        //加载mmu的模型资源
        if (!PatchProxy.applyVoid(this, QRCodeScanInitPresenter.class, "4")) {
            this.autoDispose(ResourceLoader.load(Category.KBAR_MMU).subscribe(KbarResourceConsumer.INSTANCE, ResourceDownloadErrorConsumer.INSTANCE));
        }

        //预加载so库
        QrSoDownloader.downloadIconvAndObjdetect();

        //预加载模型
        this.getRootView().postDelayed(ModelPrefetchTask.INSTANCE, (long) 1000);
    }


    //处理动态库加载结果。
    public final void handleSyncInitResult(boolean status) {
        if (PatchProxy.applyVoidBoolean(QRCodeScanInitPresenter.class, "6", this, status)) return;

        Logger.info("QRCodeScanInitV2Presenter", "downloadQRCodeSo syncInitResult isSucceed" + status);

        // Every result, true or false, is forwarded; on false ZXingFallbackConsumer may open the
        // ZXing page or show a failure toast.
        this.resourceLoadSubject.onNext(status);
        if (!status) {
            // Only failures are reported, carrying whether the qrcode library counts as loaded
            // under the key qrcode_plugin_qr_scan.
            ButtonData logBuilder = ButtonData.create();
            boolean isQrcodeLoaded = QrSoDownloader.isQrcodeLoaded();
            logBuilder.put("qrcode_plugin_qr_scan", isQrcodeLoaded);

            ExceptionReporter.report("scan", "error", "android_plugin_failed", logBuilder.build());
        }
    }
}
