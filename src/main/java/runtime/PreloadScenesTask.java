package runtime;

import com.kuaishou.krn.KrnManager;

import java.util.List;

/** Preloads the bundles switched on for each scene, scene by scene, on a background thread. */
public final class PreloadScenesTask implements Runnable {
    private final KrnManager manager;
    private final List<String> scenes;

    public PreloadScenesTask(KrnManager manager, List<String> scenes) {
        this.manager = manager;
        this.scenes = scenes;
    }

    @Override
    public void run() {
        for (String scene : scenes) {
            manager.preloadBundlesByKSwitch(scene, null, null);
        }
    }
}
