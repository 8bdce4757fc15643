package accountlog;

/**
 * Logs of the account-security page's bind and account entries: the stat line of a bind request
 * for a channel, with its result status and action.
 */
public final class BindStatHelper {
    private BindStatHelper() {
    }

    public static String buildParams(String channel, int status, int action) {
        return "{\"channel\":\"" + channel + "\",\"status\":" + status + ",\"action\":" + action + "}";
    }

    public static String buildErrorParams(String channel, int status, int action, Throwable error) {
        return "{\"channel\":\"" + channel + "\",\"status\":" + status + ",\"action\":" + action
                + ",\"error\":\"" + (error == null ? "" : error.getClass().getSimpleName()) + "\"}";
    }
}
