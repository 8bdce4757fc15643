package webview;

/**
 * The app's web view service, registered as a singleton (id 1666390567) in the IOC tables.
 */
public class WebViewManager {
}
