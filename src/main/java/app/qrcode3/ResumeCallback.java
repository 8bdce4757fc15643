/*
 * Receives resume updates: enabled changes, resume type changes and full ResumeInfo reports.
 */
package app.qrcode3;

import com.kwai.sdk.kbar.zxing.QRCodeResumeType;

public interface ResumeCallback {
    void onEnabledChanged(boolean enabled);

    void onResumeTypeChanged(QRCodeResumeType resumeType);

    void onResumeInfo(ResumeInfo resumeInfo);
}
