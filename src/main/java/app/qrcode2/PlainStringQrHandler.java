/*
 * Fallback that takes any scanned text as a plain string: matches and handle both always return
 * true. After logging the scan and notifying the log listener, it either hands the text back to
 * the caller as an activity result when the scan came from the shop page, or posts it as a
 * business event together with the scan result.
 */
package app.qrcode2;

import android.app.Activity;
import android.content.Intent;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import androidx.annotation.NonNull;
import qrhandler.BaseQrHandler;
import qrresult.QrScanResult;
import module.loader.BusinessAuthHelper;
import qrcode.ScanParamsBuilder;
import scanlog.QrScanLogger;

public class PlainStringQrHandler extends BaseQrHandler {

    /**
     * Compared in handle by calling equals on the scan result's page source, so that page source
     * must be non-null.
     */
    public String pageSource = "shop";

    @Override
    public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
        String qrCodeResult = scanResult.getQRCodeResult();
        if (scanResult.isFromAlbum()) {
            QrScanLogger.logAlbumScan(0, qrCodeResult);
        } else {
            QrScanLogger.logCameraScan(0, qrCodeResult);
        }
        if (scanResult.getQRCodeLogListener() != null) {
            scanResult.getQRCodeLogListener().onHandled(this);
        }
        boolean fromShopPage = scanResult.getQRCodePageSource().equals(pageSource);
        if (fromShopPage) {
            boolean isFromAlbum = scanResult.isFromAlbum();
            String qrCodeResult2 = scanResult.getQRCodeResult();
            boolean done = true;

            reportScannedMessage(isFromAlbum, qrCodeResult2, done);
            Intent intent = new Intent();
            intent.putExtra("scan_result", scanResult.getQRCodeResult());
            // -1 is Activity.RESULT_OK; the caller reads the text from the "scan_result" extra
            // before this activity finishes.
            activity.setResult(-1, intent);
            activity.finish();
        } else {
            // For other pages the event is tagged with the raw text, with the first flag enabled
            // and the secondary flag off, the same settings TokenQrHandler uses on its fallback
            // path.
            ScanParamsBuilder params = new ScanParamsBuilder();
            params.setFlagEnabled(true);
            params.setFlagSecondary(false);
            params.setTag(qrCodeResult);
            BusinessAuthHelper.postEvent(params, scanResult);
        }

        return true;
    }

    private void reportScannedMessage(boolean isFromAlbum, String qrCodeResult2, boolean done) {
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.subdomain = isFromAlbum ? "photo" : "camera";
        resultPackage.message = qrCodeResult2;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean matches(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
        return true;
    }

    @Override
    public String getName() {
        return "PlainString";
    }

    @Override
    public int getType() {
        return 1;
    }
}
