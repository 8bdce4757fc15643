/*
 * Keeps one static Application for the media loaders and fills it in lazily.
 */
package medialoader;

import android.app.Application;

import env.AppEnvironment;

/** Holds the application the media loaders read with. */
public final class MediaLoaderManager {
    public static final MediaLoaderManager INSTANCE = new MediaLoaderManager();
    public static Application mApplication;

    private MediaLoaderManager() {
    }

    public void ensureInit() {
        // Only a call made while no application is set reads it; later calls keep that first
        // value.
        if (mApplication == null) {
            mApplication = AppEnvironment.getInstance().getApplication();
        }
    }
}
