/*
 * Falls back when resources fail to load. On a false resource-load event it either opens the
 * ZXing-based CaptureActivity or, when the base-scan switch is off, shows a failure toast. True
 * events do nothing.
 */
package app.qrcode.scan;

import android.content.Intent;

import logging.AccountLogger;
import logging.Logger;
import app.qrcode.capture.CaptureResultCallback;
import app.qrcode.util.BaseScanSwitch;
import params.ScanParam;
import app.toast.ToastFactory;
import app.util3.ResUtil;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.qrcode.api.zxing.activity.CaptureActivity;
import com.kuaishou.llmerchant.R;

public final class ZXingFallbackConsumer implements io.reactivex.functions.Consumer {
    public final ZXingLocalScanPresenter presenter;

    public ZXingFallbackConsumer(ZXingLocalScanPresenter presenter) {
        this.presenter = presenter;
    }

    //资源加载失败时启动zxing二维码扫描页面
    @Override
    public final void accept(Object obj) {
        Boolean status = (Boolean) obj;
        if (!status && !PatchProxy.applyVoid(presenter, ZXingLocalScanPresenter.class, "4")) {
            Object switchResult = PatchProxy.apply(null, BaseScanSwitch.class, "1");
            // The switch comes from the proxy if it returned a boolean, or else from the switch
            // config enableBaseQRCodeScan, which defaults to false; so without that config the
            // toast path is taken.
            if (switchResult != PatchProxyResult.class ? ((Boolean) switchResult).booleanValue()
                    : SwitchConfigManager.getInstance().getBooleanValue("enableBaseQRCodeScan", false)) {
                Logger.info("ZXingLocalScanV2Presenter", "resource load failed,enter ZXing page");
                GifshowActivity activity = (GifshowActivity) presenter.getActivity();
                ScanParam scanParam = presenter.scanParam;
                if (!PatchProxy.applyVoidTwoRefs(activity, scanParam, null, CaptureActivity.class, "2")) {
                    Intent intent = new Intent(activity, CaptureActivity.class);
                    // The scan parameters travel to CaptureActivity under KEY_SCAN_PARAM; the two
                    // animation extras pass fixed integer values.
                    intent.putExtra("KEY_SCAN_PARAM", scanParam);
                    intent.putExtra("start_enter_page_animation", 2130772032);
                    intent.putExtra("activityCloseEnterAnimation", 2130772034);
                    // Request code 1, with a CaptureResultCallback bound to this activity, handles
                    // what CaptureActivity returns.
                    activity.startActivityForCallback(intent, 1, new CaptureResultCallback(activity));
                }
            } else {
                ToastFactory.showText(ResUtil.getString2(R.string.qr_process_failed));
            }
        }
    }
}
