package imutil;

/**
 * Host helpers of the messaging code.
 */
public final class HostUtil {
    private HostUtil() {
    }

    /** Gives a host a scheme ("https://" when it has none) and no trailing "/". */
    public static String formatHost(String host) {
        if (host == null || host.isEmpty()) {
            return "";
        }
        String formatted = host.contains("://") ? host : "https://" + host;
        while (formatted.endsWith("/")) {
            formatted = formatted.substring(0, formatted.length() - 1);
        }
        return formatted;
    }
}
