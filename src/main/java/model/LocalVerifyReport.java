package model;

/** The report of one local biometric check: its mode, result code, time taken and business. */
public class LocalVerifyReport {
    public final int mode;
    public final int errorCode;
    public final int costTime;
    public final String bizCode;

    public LocalVerifyReport(int mode, int errorCode, int costTime, String bizCode) {
        this.mode = mode;
        this.errorCode = errorCode;
        this.costTime = costTime;
        this.bizCode = bizCode;
    }
}
