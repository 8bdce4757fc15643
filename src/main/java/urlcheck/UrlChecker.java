package urlcheck;

/**
 * Tells the app's own web pages apart from other sites (service -1275906972).
 */
public interface UrlChecker {
    boolean isKwaiUrl(String url);
}
