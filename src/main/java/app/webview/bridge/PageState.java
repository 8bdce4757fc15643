package app.webview.bridge;

/**
 * Whether the page that set a page-bar button is still open: a tap on the button of a closed page
 * is not reported.
 */
public final class PageState {
    public volatile boolean closed;
}
