package com.kwai.feature.platform.misc.multilang;

import android.app.ProgressDialog;

/**
 * Downloads the app's language packs. While they download, pellevia.ui.ShowLanguageProgressTask
 * keeps a blocking progress dialog here, which it dismisses after progressTimeoutSeconds.
 */
public class DynamicLanguageManager {
    public final String logTag;
    public final long progressTimeoutSeconds;
    private ProgressDialog progressDialog;

    public DynamicLanguageManager(String logTag, long progressTimeoutSeconds) {
        this.logTag = logTag;
        this.progressTimeoutSeconds = progressTimeoutSeconds;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }
}
