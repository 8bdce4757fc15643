/*
 * Drives the live camera QR scan. onBind builds a QRCodeScanManager from the host's camera,
 * preview and scan controller and hands it to the fragment. It then subscribes consumers to
 * resource readiness, scan-result events, torch status, page lifecycle codes and page visibility.
 * The scanner-spot subject is the central switch: the other consumers emit into it, and
 * CameraReadyConsumer turns its values into startSpot or stopSpot. The scan box is placed near 40%
 * of the screen height and shown 500 ms after bind. onUnbind stops and drops the scanner, and
 * onDestroy releases the sound pool.
 */
package app.qrcode.scan;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanBoxView;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanManager;

import app.scan.model.QRCodeScanHost;
import env.AppEnvironment;
import errors.DefaultErrorConsumer;
import qrcode.ScanParamsBuilder;
import process.ProcessResult;
import params.ScanParam;
import io.reactivex.subjects.PublishSubject;
import util.ActivityUtils;
import util.ViewBinder;

public class QRCodeScanPresenter extends PresenterV2 {
    /**
     * Posted 500 ms after bind; it shows the scan box and, when the scan is active, asks for
     * spotting to start.
     */
    public Runnable showBoxRunnable;
    public QRCodeScanManager scanner;
    /**
     * Tied to the main looper, so showBoxRunnable runs on the UI thread; onUnbind clears every
     * pending post on it.
     */
    public Handler handler;
    public View infoView;
    public QRCodeScanBoxView scanBoxView;
    public SoundPool soundPool;
    public PublishSubject<Boolean> resourceLoadSubject;
    public ScanParam scanParam;
    public PublishSubject<ProcessResult> scanResultSubject;
    public PublishSubject<Integer> lifeCycleSubject;
    public PublishSubject<Boolean> scannerSpoterSubject;
    public QRScanFragmentV2 fragment;
    public QRCodeScanHost managerDelegate;
    public PublishSubject<ScanParamsBuilder> maskSubject;

    public QRCodeScanPresenter() {
        if (PatchProxy.applyVoid(this, QRCodeScanPresenter.class, "1")) {
            return;
        }
        this.handler = new Handler(Looper.getMainLooper());
        this.showBoxRunnable = new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                // The activity may be finishing by the time the delayed post runs; in that case
                // the box stays hidden.
                if (getActivity().isFinishing()) {
                    return;
                }
                scanBoxView.setVisibility(View.VISIBLE);
                if (fragment.isScanActive()) {
                    scannerSpoterSubject.onNext(Boolean.TRUE);
                }
            }
        };
    }

    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, QRCodeScanPresenter.class, "2")) {
            return;
        }
        this.maskSubject = (PublishSubject<ScanParamsBuilder>) inject("KEY_SHOW_MASK");
        this.scanParam = (ScanParam) inject("KEY_SCAN_PARAM");
        this.resourceLoadSubject = (PublishSubject<Boolean>) injectReference("KEY_RESOURCE_LOAD_FINISH");
        // AlbumClickPresenter injects the same key, and the album decode result arrives through
        // this subject.
        this.scanResultSubject = (PublishSubject<ProcessResult>) injectReference("KEY_SCAN_RESULT");
        this.lifeCycleSubject = (PublishSubject<Integer>) injectReference("KEY_PAGE_LIFE_CYCLE");
        this.scannerSpoterSubject = (PublishSubject<Boolean>) injectReference("KEY_SCANNER_SPOTER");
        this.fragment = injectByClass(QRScanFragmentV2.class);
        this.managerDelegate = (QRCodeScanHost) injectReference("KEY_QRCODE_MANAGER_DELEGATE");
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, QRCodeScanPresenter.class, "4")) {
            return;
        }
        // The scanner takes the host camera as it is at bind time; CameraReadyConsumer swaps in
        // the current camera before each start.
        this.scanner = new QRCodeScanManager(this.managerDelegate.getCamera(),
                this.managerDelegate.getPreview(),
                this.scanBoxView, this.managerDelegate.getScanController());
        // The fragment keeps the scanner as cameraView, which ScanBackPressPresenter reads to log
        // the last result.
        fragment.cameraView = this.scanner;
        // Every subscription in this block goes into auto-dispose, so they all end with the
        // presenter.
        if (!PatchProxy.applyVoid(this, QRCodeScanPresenter.class, "6")) {
            addToAutoDisposes(scannerSpoterSubject.subscribe(new CameraReadyConsumer(this)));
            addToAutoDisposes(resourceLoadSubject.subscribe(new ScanStartConsumer(this)));
            addToAutoDisposes(
                    managerDelegate.getScanResultEvent()
                            .subscribe(new ScanRestartConsumer(this)));
            addToAutoDisposes(managerDelegate.getTorchStatus()
                    .subscribe(new ScanForwardConsumer(this)));
            addToAutoDisposes(lifeCycleSubject.subscribe(new ScanLifecycleConsumer(this)));
            addToAutoDisposes(fragment.observePageVisibility()
                    .subscribe(new ScanToggleConsumer(this), new DefaultErrorConsumer()));
        }
        if (!PatchProxy.applyVoid(this, QRCodeScanPresenter.class, "11")) {
            // Scan box sits around 40% of the screen height; the info view goes below it.
            int topOffset = Math.max(
                    (int) (ActivityUtils.getScreenHeight(AppEnvironment.getInstance().getContext())
                            * 0.4f)
                            - this.scanBoxView.getRectHeight() / 2
                            - ActivityUtils.dip2px(AppEnvironment.getInstance().getContext(), 20.0f), 150);
            // Example: a 2000 px screen gives 800, and a 600 px box takes off 300. With 20 dp at
            // 60 px, that is 800 - 300 - 60 = 440. Any result below 150 is raised to 150.
            scanBoxView.setTopOffset(topOffset);
            // Offset plus box height plus 40 dp, read back from the view after setting it. For
            // example, 440 + 600 + 120 = 1160 px, which puts the info view 40 dp under the box.
            int topMargin =
                    (scanBoxView.getTopOffset()
                            + scanBoxView.getRectHeight()) +
                            ActivityUtils.dip2px(
                                    AppEnvironment.getInstance().getContext(),
                                    40.0f);
            ((ViewGroup.MarginLayoutParams) this.infoView.getLayoutParams()).topMargin = topMargin;
            // ScanResultCallback gets scanner results; it is set before the delayed show so no
            // result arrives without it.
            scanner.listener = new ScanResultCallback(this);
            handler.postDelayed(showBoxRunnable, 500);
        }
    }

    @Override
    public void onUnbind() {
        if (PatchProxy.applyVoid(this, QRCodeScanPresenter.class, "10")) {
            return;
        }
        // scanner is still null if onBind never built it, or if an earlier unbind already cleared
        // it.
        if (scanner != null) {
            scanner.stopSpot();
        }
        scanner = null;
        // A null token removes every callback and message, including a pending showBoxRunnable.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, QRCodeScanPresenter.class, "5")) {
            return;
        }
        // Cancels the pending show even if onUnbind did not run first.
        handler.removeCallbacks(this.showBoxRunnable);
        SoundPool pool = this.soundPool;
        // The field is cleared after release, so a second onDestroy does not release the pool
        // again.
        if (pool != null) {
            pool.release();
            this.soundPool = null;
        }
    }

    public final void startScan() {
        if (PatchProxy.applyVoid(this, QRCodeScanPresenter.class, "8")) {
            return;
        }
        // startScan only signals and animates; CameraReadyConsumer does the actual startSpot, and
        // only while the scan is active.
        scannerSpoterSubject.onNext(Boolean.TRUE);
        scanBoxView.startScanAnimation();
    }

    public final void stopScan() {
        if (PatchProxy.applyVoid(this, QRCodeScanPresenter.class, "7")) {
            return;
        }
        // Stops spotting directly and also emits FALSE, after which CameraReadyConsumer calls
        // stopSpot a second time when a camera exists.
        scanner.stopSpot();
        scannerSpoterSubject.onNext(Boolean.FALSE);
        scanBoxView.stopScanAnimation();
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, QRCodeScanPresenter.class, "3")) {
            return;
        }
        this.infoView = ViewBinder.bindWidget(view, R.id.qrcode_scan_info);
        this.scanBoxView = (QRCodeScanBoxView) ViewBinder.bindWidget(view, R.id.scan_box_view);
    }
}
