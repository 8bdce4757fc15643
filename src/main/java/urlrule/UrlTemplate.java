package urlrule;

/**
 * A download URL template with {RESOURCE_ID} (and, when scaled, {w} and {h}) placeholders.
 */
public interface UrlTemplate {
    String getUrl(boolean isWebp, boolean hasScale);
}
