package app.webview;

import webmodel.StatusBarParams;

/**
 * The status bar of the window a web view is attached to.
 */
public interface PageAttachListener {
    void setStatusBar(StatusBarParams statusBar);
}
