/*
 * Returns the download directory of the StorageProvider that service.ServiceLocator holds under a
 * fixed key; the cast throws if that key holds another type.
 */
package app.util3;

import java.io.File;

import storage.StorageProvider;

public class DownloadDirUtil {
    public static File getDownloadDir() {
        return ((StorageProvider) service.ServiceLocator.get(-1504323719)).getDownloadDir();
    }
}
