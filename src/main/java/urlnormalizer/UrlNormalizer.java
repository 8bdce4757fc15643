package urlnormalizer;

/**
 * Normalizes a host name as pages pass it: trimmed, lower case, "" for none.
 */
public final class UrlNormalizer {
    private UrlNormalizer() {
    }

    public static String normalize(String name) {
        return name == null ? "" : name.trim().toLowerCase(java.util.Locale.ROOT);
    }
}
