package com.velbeno.gifshow.util.resource;

import java.io.File;

import app.qrcode.engine.ModelDownloader;
import com.kwai.async.AsyncThreadFactory;

/** Downloads resource sets in the background and says whether one is complete. */
public final class ResourceManager {
    static final String BASE_URL = "https://cdn.example/assets/qrscan/";

    private ResourceManager() {
    }

    public static boolean isReady(Category category) {
        for (String name : category.files) {
            if (!new File(ModelDownloader.modelFile.getParentFile(), name).exists()) {
                return false;
            }
        }
        return true;
    }

    /** Fetches the files of category that are missing. */
    public static void download(Category category) {
        AsyncThreadFactory.execute(() -> {
            for (String name : category.files) {
                if (!new File(ModelDownloader.modelFile.getParentFile(), name).exists()) {
                    ModelDownloader.INSTANCE.download(BASE_URL + name, name);
                }
            }
        });
    }
}
