package loginlog;

import app.feed.log.AnalyticsReporter;

/** Logs of the account-setting page. */
public final class AccountSettingLogger {

    private AccountSettingLogger() {
    }

    /** The result of a mobile-login switch request (7 done, 8 failed). */
    public static void logSwitchResult(int result) {
        AnalyticsReporter.reportEvent("SETTING_CODE_MOBILE_LOGIN_SWITCH", String.valueOf(result), 0);
    }
}
