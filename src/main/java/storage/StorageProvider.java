package storage;

import java.io.File;

/** The app's storage service (service -1504323719): the folder that temporary files go to. */
public interface StorageProvider {
    File getCacheDir();

    /** The folder that downloads are saved to. */
    File getDownloadDir();
}
