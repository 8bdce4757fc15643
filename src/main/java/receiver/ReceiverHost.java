package receiver;

import com.smile.gifshow.annotation.plugin.Factory;

import storage.AppDirectories;

/**
 * The IOC table's factory for createSingleton(-1504323719) (com.kwai.asuka.ioc.IOCProviderImpl): the app's storage
 * service, read as storage.StorageProvider and storage.DirectoryProvider.
 */
public class ReceiverHost extends Factory<Object> {
    @Override
    public Object newInstance() {
        return new AppDirectories();
    }
}
