package logparams;

import ke.ConfigKey;

/**
 * Builds the parameters of a business log line (tag, log biz, action and the values).
 */
public final class LogParams {
    /** Whether business log lines are sent. */
    public static final ConfigKey<Boolean> LOG_SWITCH = new ConfigKey<>("LOG_SWITCH", Boolean.TRUE);

    private LogParams() {
    }
}
