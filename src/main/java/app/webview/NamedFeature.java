package app.webview;

/**
 * A web engine feature that reports its version and whether it can be used.
 */
public interface NamedFeature {
    String getVersion();

    boolean isEnabled();
}
