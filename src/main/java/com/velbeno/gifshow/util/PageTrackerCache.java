package com.velbeno.gifshow.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Content uris through which other apps may read the app's own files (its file provider). */
public final class PageTrackerCache {
    private PageTrackerCache() {
    }

    /** The file's content uri, for a share of the given MIME type; null without a file. */
    public static Uri getContentUri(Context context, String mimeType, File file) {
        if (file == null) {
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
