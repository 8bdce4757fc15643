/*
 * Reads a list of bundle ids from the switch named by key and wraps each id in a
 * PreloadBundleConfig. It then hands the whole list to KrnManager as one business-bundle preload
 * under that same key.
 */
package krnenv;

import android.net.Uri;

import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.model.LaunchModel;

import java.util.ArrayList;
import java.util.List;

import krnpreload.PreloadBundleConfig;
import kswitch.KSwitchConfig;

/**
 * Preloads the bundles that the switch named by the key lists (bundle ids), for the page that is
 * being opened.
 */
public class KSwitchPreloadTask implements Runnable {
    public final KrnManager manager;
    public final String key;
    public final Uri uri;
    public final LaunchModel model;

    public KSwitchPreloadTask(KrnManager manager, String key, Uri uri, LaunchModel model) {
        this.manager = manager;
        this.key = key;
        this.uri = uri;
        this.model = model;
    }

    @Override
    public void run() {
        // The list is read with the raw List type, so its elements may not be strings; an empty
        // list is the default.
        List<String> bundleIds = KSwitchConfig.INSTANCE.getValue(key, List.class, new ArrayList<String>());
        List<PreloadBundleConfig> configs = new ArrayList<>();
        for (Object bundleId : bundleIds) {
            configs.add(new PreloadBundleConfig(String.valueOf(bundleId)));
        }
        // An empty switch list starts no preload.
        if (!configs.isEmpty()) {
            manager.preloadBusinessBundles(key, configs);
        }
    }
}
