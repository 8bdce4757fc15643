package loginlog;

import logging.AccountLogger;

/** Stat events of third-party platform binds. */
public final class ThirdPartyBindLogger {
    private ThirdPartyBindLogger() {
    }

    /** A bind of platform finished with status, having synced count relations. */
    public static void logBindResult(String platform, int count, int status) {
        AccountLogger.logEvent("THIRD_PARTY_BIND_RESULT",
                "{\"platform\":\"" + platform + "\",\"count\":" + count + ",\"status\":" + status + "}");
    }
}
