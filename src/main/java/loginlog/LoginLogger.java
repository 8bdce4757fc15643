/*
 * Logs a login page view through the account logger, using a log page built from the given page
 * name.
 */
package loginlog;

import logging.AccountLogger;

import loginmodel.LoginPageInfo;

import pagelog.LogPage;

/** Log of the login pages. */
public final class LoginLogger {
    private LoginLogger() {
    }

    public static void logPageEnter(String pageName, LoginPageInfo params) {
        AccountLogger.logPageView(LogPage.builder().setPage(pageName).build());
    }
}
