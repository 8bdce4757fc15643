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

    @Override
    public File getDownloadDir() {
        return AppEnvironment.appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    @Override
    public File getDirectory() {
        return AppEnvironment.appContext.getFilesDir();
    }
}
