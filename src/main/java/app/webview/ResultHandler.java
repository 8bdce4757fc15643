package app.webview;

import webmodel.TopBarStyleParams;

/**
 * The look of a container's top bar.
 */
public interface ResultHandler {
    void setTopBarStyle(TopBarStyleParams topBarStyle);
}
