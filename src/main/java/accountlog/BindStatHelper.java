package accountlog;

/**
 * Logs of the account-security page's bind and account entries; the loggers themselves are
 * written inline by their callers.
 */
public final class BindStatHelper {
    private BindStatHelper() {
    }
}
