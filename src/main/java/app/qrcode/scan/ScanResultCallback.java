/*
 * Receives the scan manager's callbacks for a QRCodeScanPresenter host. Blur changes are passed on
 * to the preview-ready subject. A decode result stops the spotter, plays a beep and hands the
 * result downstream as a ProcessResult.
 */
package app.qrcode.scan;

import android.media.SoundPool;

import env.AppEnvironment;
import process.ProcessResult;
import com.kwai.robust.PatchProxy;
import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanManager;
import com.kuaishou.llmerchant.R;

public class ScanResultCallback implements QRCodeScanManager.ScanCallback {
    public final QRCodeScanPresenter host;

    public ScanResultCallback(QRCodeScanPresenter host) {
        this.host = host;
    }

    @Override
    public void onBlurChanged(boolean show) {
        if (PatchProxy.applyVoidBoolean(ScanResultCallback.class, "2", this, show)) {
            return;
        }
        // The blur flag is pushed as it is; nothing is pushed when the PatchProxy check handles
        // the call or the preview-ready subject is null.
        if (!PatchProxy.applyVoidBoolean(QRCodeScanPresenter.class, "9", host, show)
                && host.managerDelegate.getPreviewReady() != null) {
            host.managerDelegate.getPreviewReady().onNext(show);
        }
    }

    @Override
    public void onDecodeResult(DecodeRet decodeRet) {
        if (PatchProxy.applyVoidOneRefs(decodeRet, this, ScanResultCallback.class, "1")) {
            return;
        }
        if (host.scannerSpoterSubject != null) {
            host.scannerSpoterSubject.onNext(Boolean.FALSE);
        }
        // 播放扫码成功提示音
        if (!PatchProxy.applyVoid(host, QRCodeScanPresenter.class, "13")) {
            if (host.soundPool == null) {
                // The pool is created once, with room for one stream, and reused on later decodes;
                // each decode loads the beep again, and playback starts in
                // SoundLoadCompleteListener once loading completes.
                host.soundPool = new SoundPool(1, 3, 0);
            }
            try {
                host.soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(host));
                host.soundPool.load(AppEnvironment.get().getContext(), R.raw.qrcode_beep, 0);
            } catch (Throwable e) {
                // 提示音播放失败时忽略
            }
        }
        if (host.scanResultSubject != null) {
            host.scanResultSubject.onNext(new ProcessResult(decodeRet, false));
        }
    }
}
