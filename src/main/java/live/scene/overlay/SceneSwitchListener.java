package live.scene.overlay;

import com.kuaishou.live.rt.scene.LiveScene;

/**
 * Wildcard types let one listener receive scenes of any LiveScene type argument.
 */
public interface SceneSwitchListener {
    /**
     * Called when scene switch completes.
     */
    void onSceneSwitched(LiveScene<?> source, LiveScene<?> target);
}
