package qrcodeapi;

import app.factory.Readiness;

import callback.ActivityResultListener;
import params.ScanParam;

/** The QR code plugin: starts the scan screen and answers what scanned links may open. */
public interface QRCodePlugin extends Readiness {

    /** The plugin is built into the app, so it is always there to use. */
    @Override
    default boolean isReady() {
        return true;
    }

    boolean isQRCodeEnabled();

    /** Whether QR codes can be drawn: the KBar library of the QR plugin is loaded. */
    boolean isEncodeEnabled();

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
