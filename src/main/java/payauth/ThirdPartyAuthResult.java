package payauth;

import java.io.Serializable;

/** The outcome of authorizing a third-party account: its auth result, error code and message. */
public class ThirdPartyAuthResult implements Serializable {

    public static final int FAIL = 0;

    public Object mResult;
    public int mErrorCode;
    public String mErrorMsg;

    public ThirdPartyAuthResult(Object result, int errorCode, String errorMsg) {
        mResult = result;
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    public static ThirdPartyAuthResult fail(Object result, String errorMsg) {
        return new ThirdPartyAuthResult(result, FAIL, errorMsg);
    }
}
