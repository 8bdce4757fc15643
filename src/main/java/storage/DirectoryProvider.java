package storage;

import java.io.File;

/** The app's storage service (service -1504323719): the app's own folder for kept files. */
public interface DirectoryProvider {
    File getDirectory();
}
