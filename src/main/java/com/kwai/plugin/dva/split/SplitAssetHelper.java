package com.kwai.plugin.dva.split;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens assets of the app; every split's assets are reached through the same asset manager.
 */
public final class SplitAssetHelper {

    private SplitAssetHelper() {
    }

    public static InputStream open(AssetManager assets, String name) throws IOException {
        return assets.open(name);
    }

    public static String[] list(AssetManager assets, String path) throws IOException {
        return assets.list(path);
    }

    /** A resource of the class loader; the splits' resources are on the same loader. */
    public static InputStream getResourceAsStream(ClassLoader loader, String name) {
        return loader.getResourceAsStream(name);
    }
}
