package com.kuaishou.gifshow.kswebview;

import app.webview2.CoreLoadCallback;

/**
 * The web core plug-in as its loaders see it: loads the core and reports how that went.
 */
public interface KrnHub {
    void loadCore(CoreLoadCallback callback);
}
