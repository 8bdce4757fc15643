package app.qrcode2;

import android.app.Activity;
import android.text.TextUtils;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;

import app.search.SearchApi;
import androidx.annotation.NonNull;
import qrhandler.BaseQrHandler;
import qrresult.QrScanResult;
import locator.ServiceLocator;
import appconfig.AppConfig;
import scanlog.QrScanLogger;
import com.kuaishou.llmerchant.R;
import util.StringUtils;

/**
 * PC网页扫码登陆
 * http://[域名]/l/[码]
 */
public class OAuthQrHandler extends BaseQrHandler {

    /**
     * Filled in by matches; empty until then.
     */
    public String qrCodeResult;
    public String linkPrefix;

    public OAuthQrHandler() {
        qrCodeResult = "";
        linkPrefix = "";
    }

    @Override
    public int getPriority() {
        return 990;
    }

    @Override
    public boolean matches(
            @NonNull Activity activity, @NonNull QrScanResult scanResult) {
        qrCodeResult = scanResult.getQRCodeResult();
        // The prefix is built from the normalized config default, and the scanned text is
        // normalized too before startsWith, so both sides are compared in the same form.
        linkPrefix = "http://" + StringUtils.normalize(AppConfig.getDefaultValue()) + "/l/";
        return !TextUtils.isEmpty(qrCodeResult)
                && StringUtils.normalize(qrCodeResult).startsWith(linkPrefix);
    }

    @Override
    public boolean handle(
            final @NonNull Activity activity, final @NonNull QrScanResult scanResult) {
        final boolean isAlbum = scanResult.isFromAlbum();
        if (isAlbum) {
            QrScanLogger.logAlbumScan(1, qrCodeResult);
        } else {
            QrScanLogger.logCameraScan(1, qrCodeResult);
        }

        // The index comes from the normalized text but is applied to the raw text, so the two must
        // keep the same character positions; e.g. a 20-character prefix found at index 0 makes the
        // code start at character 20.
        final int indexL = StringUtils.normalize(qrCodeResult).indexOf(linkPrefix);
        String codeResult = qrCodeResult.substring(indexL + linkPrefix.length());

        // The dialog is shown before subscribing; doOnError dismisses it before the error consumer
        // runs. The activity must be a GifshowActivity, or the cast below throws.
        final ProgressFragment runner = new ProgressFragment();
        runner.setProgressMessage(activity.getString(R.string.app_qrcode_pc_login_doing));
        runner.show(((GifshowActivity)activity).getSupportFragmentManager(), "runner");
        ((SearchApi) ServiceLocator.get(618677128)).scanQrLogin(codeResult)
                .doOnError(new ProgressDismissConsumer(runner))
                .subscribe(new QrLoginSuccessConsumer(this, scanResult, activity, codeResult, runner),
                        new QrErrorConsumer(this, scanResult));
        return true;
    }

    @Override
    public String getName() {
        return "OAuth";
    }

    @Override
    public int getType() {
        return 3;
    }
}
