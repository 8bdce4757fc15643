/*
 * Callable used by QRCodeScanInitPresenter. It shows the loading dialog on the scan fragment's
 * fragment manager under the tag loadQRCodeScanSoDialog. It then returns what
 * QrSoDownloader.loadMmuNewLib gives, and that value is what CameraStateConsumer receives.
 */
package app.qrcode.scan;

import app.qrcode.QrSoDownloader;
import com.velbeno.gifshow.fragment.ProgressFragment;

import java.util.concurrent.Callable;

public final class ShowLoadingDialogCallable implements Callable {
    public final QRCodeScanInitPresenter presenter;
    public final ProgressFragment fragment;


    public ShowLoadingDialogCallable(QRCodeScanInitPresenter presenter,
                              ProgressFragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        fragment.show(
                        this.presenter.scanFragment.getFragmentManager(),
                        "loadQRCodeScanSoDialog");
        return QrSoDownloader.loadMmuNewLib();
    }
}
