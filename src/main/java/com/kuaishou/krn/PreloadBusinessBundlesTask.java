package com.kuaishou.krn;

import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.model.LoadingStateTrack;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

import env.AppEnvironment;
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
        if (bundles == null) {
            return;
        }
        for (PreloadBundleConfig config : bundles) {
            boolean loaded = false;
            for (KrnReactInstance instance : KrnEnv.INSTANCE.getInstanceManager().getInstances(config.getJsFramework())) {
                loaded |= config.getBundleId().equals(instance.getBundleId());
            }
            if (!loaded) {
                ReactInstanceManager manager = new ReactInstanceManager(new ReactContext(AppEnvironment.appContext));
                KrnEnv.INSTANCE.getInstanceManager().addInstance(
                        new KrnReactInstance(config.getBundleId(), config.getJsFramework(), true, manager));
                KrnLog.info("preloaded bundle " + config.getBundleId() + " for " + scene);
            }
        }
    }
}
