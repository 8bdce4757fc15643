package app.util3;

import java.io.File;

import registry.ServiceRegistry;
import storage.StorageProvider;

public class DownloadDirUtil {
    public static File getDownloadDir() {
        // Resolved on every call and never cached.
        return ((StorageProvider) ServiceRegistry.get(-1504323719)).getDownloadDir();
    }
}
