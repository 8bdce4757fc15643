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

    /**
     * With delayed delete, a deleted web package stays stored, marked with its delete code and
     * time, instead of being removed at once. Off unless the app turns it on.
     */
    public boolean delayedDeleteEnabled;

    public boolean isDelayedDeleteEnabled() {
        return delayedDeleteEnabled;
    }
}
