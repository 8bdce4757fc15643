package model;

/**
 * The result of a verification: a local biometric check (its token, mode, status and the device's
 * raw state) or a face check of a vendor SDK (its status, error and timing).
 */
public class VerifyResult {
    public String bizType;
    public String token;
    public String extra;
    public int mode;
    public int status;
    public int state;

    public String sdkType = "";
    public int statusCode;
    public String errorCode;
    public String errorReason;
    public String otherInfo;
    public boolean isWebviewDestroyed;
    public long totalCost;

    public void setTotalCost(long startTime, long endTime) {
        totalCost = endTime - startTime;
    }
}
