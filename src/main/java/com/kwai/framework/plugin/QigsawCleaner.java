package com.kwai.framework.plugin;

import android.content.Context;

import java.io.File;

/**
 * Removes what the older split framework (Qigsaw) left on the device: its private folder
 * (app_qigsaw in the app's data folder), with everything in it.
 */
public final class QigsawCleaner {

    private final Context context;

    public QigsawCleaner(Context context) {
        this.context = context;
    }

    public void clean() {
        delete(new File(context.getApplicationInfo().dataDir, "app_qigsaw"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
