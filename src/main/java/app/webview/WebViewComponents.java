package app.webview;

import pagemanager.ManagerProvider;

/**
 * What a web view's container offers the page's bridge helpers: its title bar, status bar,
 * container actions and loading page. A part the container lacks is null.
 */
public interface WebViewComponents extends ManagerProvider {
    WebViewBridge getWebViewBridge();

    PageAttachListener getPageAttachListener();

    ButtonBar getButtonBar();

    WebViewHandler getWebViewHandler();
}
