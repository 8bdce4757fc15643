package app.webview;

/**
 * A container's loading page.
 */
public interface WebViewBridge {
    /** Hides the loading page; the container's answer to the page. */
    Integer hideLoadingPageFallback();
}
