/*
 * Carries one resume report for ResumeCallback.onResumeInfo: whether resuming is possible, whether
 * it finished, its QRCodeResumeType and a key. position stays -1 unless the five-argument
 * constructor sets it.
 */
package app.qrcode3;

import com.kwai.sdk.kbar.zxing.QRCodeResumeType;

public class ResumeInfo {
    /**
     * These numeric type codes 1 to 4 are static but not final, so any code can reassign them.
     */
    public static int resumeTypeOne = 1;
    public static int resumeTypeTwo = 2;
    public static int resumeTypeThree = 3;
    public static int resumeTypeFour = 4;
    public int position = -1;
    public boolean finished;
    public boolean resumable;
    public QRCodeResumeType resumeType;
    public String resumeKey;

    public ResumeInfo(boolean resumable, boolean finished, QRCodeResumeType resumeType, String resumeKey) {
        this.finished = finished;
        this.resumable = resumable;
        this.resumeType = resumeType;
        this.resumeKey = resumeKey;
    }
    public ResumeInfo(boolean resumable, boolean finished,QRCodeResumeType resumeType, String resumeKey, int position) {
        this.finished = finished;
        this.resumable = resumable;
        this.resumeType = resumeType;
        this.resumeKey = resumeKey;
        this.position = position;
    }

}
