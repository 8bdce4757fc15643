package model;

/** What a page is told about a failed face check: the SDK's status, its other info and the reason. */
public class VerifyErrorInfo {
    public final int result = 0;
    public final int statusCode;
    public final String otherInfo;
    public final String reason;

    public VerifyErrorInfo(int statusCode, String otherInfo, String reason) {
        this.statusCode = statusCode;
        this.otherInfo = otherInfo;
        this.reason = reason;
    }
}
