package loginlog;

import logging.AccountLogger;

import loginmodel.LoginPageInfo;
import loginmodel.LoginResponse;

/** Stat events of the login pages: finished logins. */
public final class LoginStatReporter {
    private LoginStatReporter() {
    }

    /** A tap on an element of the login or account pages. */
    public static void logClick(String page, String element, String extra) {
        AccountLogger.logEvent("CLICK", "{\"page\":\"" + page + "\",\"element\":\"" + element + "\",\"extra\":\"" + extra + "\"}");
    }

    /**
     * A finished login: who, through which platform account, with what result code and message,
     * of which login type, on which page, opened from where.
     */
    public static void reportLogin(LoginResponse response, String accountName, int resultCode, String message, int loginType,
            int page, LoginPageInfo pageInfo, String extra) {
        AccountLogger.logEvent("LOGIN_RESULT", "{\"userId\":\"" + response.mUserId + "\",\"platform\":\"" + accountName
                + "\",\"result\":" + resultCode + ",\"message\":\"" + message + "\",\"type\":" + loginType + ",\"page\":" + page
                + ",\"source\":" + (pageInfo == null ? 0 : pageInfo.mLoginSource) + ",\"extra\":\"" + extra + "\"}");
    }
}
