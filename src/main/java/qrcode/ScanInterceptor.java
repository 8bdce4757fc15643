/*
 * Hook given a flag and scan text, plus a scan-finished notice.
 */
package qrcode;

public interface ScanInterceptor {
    boolean intercept(boolean flag, String scanResult);

    void onScanFinished();
}
