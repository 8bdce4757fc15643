/*
 * Parses the raw result map once, in the constructor, into final fields for status, memo and the
 * whole result text. It also picks result_code and auth_code out of that text; the getters only
 * read these fields, and toString prints the three raw values.
 */
package paymodel;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map that the Alipay SDK's authV2 answers: "resultStatus", "memo" and "result", where
 * "result" is a "key=value&key=value" string carrying result_code and auth_code.
 */
public class AuthResult {

    private final String mResultStatus;
    private final String mResult;
    private final String mMemo;
    private String mResultCode;
    private String mAuthCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null, so every getter returns null.
        if (rawResult == null) {
            mResultStatus = null;
            mResult = null;
            mMemo = null;
            return;
        }
        mResultStatus = rawResult.get("resultStatus");
        mResult = rawResult.get("result");
        mMemo = rawResult.get("memo");
        if (TextUtils.isEmpty(mResult)) {
            return;
        }
        // A pair with no '=' is skipped. The value keeps everything after the first '=', so
        // "auth_code=a=b" gives "a=b", and a repeated key overwrites the earlier value.
        for (String pair : mResult.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // With removeBrackets, one pair of surrounding double quotes is stripped, so
            // "\"9000\"" becomes "9000"; a lone quote of length 1 stays as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                mResultCode = value;
            } else if ("auth_code".equals(key)) {
                mAuthCode = value;
            }
        }
    }

    public String getResultStatus() {
        return mResultStatus;
    }

    public String getResultCode() {
        return mResultCode;
    }

    public String getAuthCode() {
        return mAuthCode;
    }

    public String getMemo() {
        return mMemo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + mResultStatus + "};memo={" + mMemo + "};result={" + mResult + "}";
    }
}
