package storage;

import android.os.Environment;

import java.io.File;

import env.AppEnvironment;

/**
 * The app's storage service (service -1504323719) over the app's own files and cache folders.
 */
public class AppDirectories implements StorageProvider, DirectoryProvider {
    @Override
    public File getCacheDir() {
        return AppEnvironment.appContext.getCacheDir();
    }

    /** The app's own downloads folder on shared storage; its files folder when there is none. */
    @Override
    public File getDownloadDir() {
        File dir = AppEnvironment.appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : AppEnvironment.appContext.getFilesDir();
    }

    @Override
    public File getDirectory() {
        return AppEnvironment.appContext.getFilesDir();
    }

    @Override
    public File getShareDir() {
        File dir = new File(getCacheDir(), "share");
        dir.mkdirs();
        return dir;
    }

    @Override
    public File getDir(String name) {
        File dir = new File(AppEnvironment.appContext.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }
}
