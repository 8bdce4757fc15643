package capture;

import android.view.View;

import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;

import scanlog.QrScanLogger;

/** The "my QR code" entry of the ZXing scan page: the program has no page of its own code, so the tap is logged only. */
public final class MyQrcodeClickListener implements View.OnClickListener {
    public final CaptureBaseFragment fragment;

    public MyQrcodeClickListener(CaptureBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        QrScanLogger.logClick(fragment, "MY_QRCODE");
    }
}
