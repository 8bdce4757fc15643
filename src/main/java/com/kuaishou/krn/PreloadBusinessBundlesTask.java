/*
 * For each bundle config, searches the instances of that config's framework, both the manager's
 * own list and the pool's, for one with the same bundle id. If none matches, it starts a new
 * runtime, registers a preloaded instance on it and logs the bundle with the scene.
 */
package com.kuaishou.krn;

import com.kuaishou.krn.instance.KrnInstanceManager;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.model.LoadingStateTrack;


import java.util.List;

import krnenv.KrnEnv;
import krnlog.KrnLog;
import krnpreload.PreloadBundleConfig;

/**
 * Starts a preloaded JS instance for each bundle of the list that has none yet (on the main
 * thread), for the scene that asked.
 */
public class PreloadBusinessBundlesTask implements Runnable {
    public final String scene;
    public final List<PreloadBundleConfig> bundles;
    public final LoadingStateTrack track;

    public PreloadBusinessBundlesTask(String scene, List<PreloadBundleConfig> bundles, LoadingStateTrack track) {
        this.scene = scene;
        this.bundles = bundles;
        this.track = track;
    }

    @Override
    public void run() {
        // A null list means nothing to preload; an empty one loops zero times.
        if (bundles == null) {
            return;
        }
        for (PreloadBundleConfig config : bundles) {
            boolean loaded = false;
            for (KrnReactInstance instance : KrnEnv.INSTANCE.getInstanceManager().getInstances(config.getJsFramework())) {
                // Accumulates with OR, so the scan goes on after a match; the config's bundle id
                // must not be null or equals throws.
                loaded |= config.getBundleId().equals(instance.getBundleId());
            }
            if (!loaded) {
                // The added instance shows up in later scans, so a repeated id with the same
                // framework is preloaded only once.
                KrnEnv.INSTANCE.getInstanceManager().addInstance(new KrnReactInstance(config.getBundleId(),
                        config.getJsFramework(), true, KrnInstanceManager.startRuntime()));
                KrnLog.info("preloaded bundle " + config.getBundleId() + " for " + scene);
            }
        }
    }
}
