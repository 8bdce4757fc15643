package storage;

import env.AppEnvironment;
import java.io.File;

/** The app's storage service (IOC singleton -1504323719, built by receiver.ReceiverHost): its folders. */
public class AppStorage implements StorageProvider {
    @Override
    public File getCacheDir() {
        return AppEnvironment.appContext.getCacheDir();
    }
}
