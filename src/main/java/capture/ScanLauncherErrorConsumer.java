package capture;

import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;

import io.reactivex.functions.Consumer;
import locator.ServiceLocator;
import logging.QrPluginLogger;
import qrcode.ScanActivityLauncher;

/** The scan launcher could not hand the result on: it is told, as when the handling fails. */
public final class ScanLauncherErrorConsumer implements Consumer<Throwable> {
    public final CaptureBaseFragment fragment;

    public ScanLauncherErrorConsumer(CaptureBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        ((ScanActivityLauncher) ServiceLocator.get(1248254491)).onHandleError(fragment.getActivity());
        QrPluginLogger.log("QRCODE_PLUGIN", "CaptureBaseFragment-requestPermission" + throwable);
    }
}
