package report;

import env.AppEnvironment;
import logging.AccountLogger;

/** Logs a failed API call of the named API, with the message that the failure stands for. */
public final class ApiErrorReporter {
    private final String api;

    public ApiErrorReporter(String api) {
        this.api = api;
    }

    public void report(int messageRes, String type) {
        AccountLogger.logError(api, type + ": " + AppEnvironment.appContext.getString(messageRes));
    }
}
