package qrcodeapi;

import callback.ActivityResultListener;
import params.ScanParam;

/** The QR code plugin: starts the scan screen and answers what scanned links may open. */
public interface QRCodePlugin {
    boolean isQRCodeEnabled();

    void startScan(ScanParam.Builder manualSet, ActivityResultListener listener);

    boolean isScanAllowed();

    boolean isArTabEnabled();

    String getRenveVia();

    boolean isWhitelistedUrl(String url);

    String getOriginalCodeKey();

    String getScanResultKey();

    String getErrorMsg();

    String getKwaiUrlKey();

    boolean isQRCodeScanPage();
}
