package receiver;

import com.smile.gifshow.annotation.plugin.Factory;
import storage.AppStorage;

/**
 * The IOC table's factory for createSingleton(-1504323719) (com.kwai.asuka.ioc.IOCProviderImpl):
 * the app's storage service, which callers read as storage.StorageProvider.
 */
public class ReceiverHost extends Factory<AppStorage> {
    @Override
    public AppStorage newInstance() {
        return new AppStorage();
    }
}
