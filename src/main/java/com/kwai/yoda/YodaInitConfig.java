package com.kwai.yoda;

import app.webview.helper.ClassProvider;

/**
 * Settings the web container is started with.
 */
public class YodaInitConfig {
    /**
     * Loads the container activity classes that sub-business urls ask for.
     */
    public ClassProvider mNewClassMethodProvider;
}
