package storage;

import java.io.File;

/** The app's storage service (service -1504323719): its cache, download, share and named folders. */
public interface StorageProvider {
    File getCacheDir();

    /** The folder that downloads are saved to. */
    File getDownloadDir();

    /** The folder that share images are written to. */
    File getShareDir();

    /** The app's folder of that name, created if missing. */
    File getDir(String name);
}
