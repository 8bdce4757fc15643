package storage;

import com.google.gson.Gson;

import config.ConfigService;

import java.io.File;

/** Where the page stack keeps its state: the JSON codec, the config service and its folders. */
public interface StorageSource {
    Gson getGson();

    ConfigService getConfigService();

    File getDirInRoot(String subPath);
}
