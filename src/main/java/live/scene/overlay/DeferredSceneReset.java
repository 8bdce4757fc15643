/*
 * Holds one SceneRefresher fixed at construction, and the constructor does not check it for null.
 */
package live.scene.overlay;

/**
 * Clears the scene's pending-refresh flag and refreshes it.
 */
public final class DeferredSceneReset implements Runnable {
    public final com.kuaishou.live.rt.scene.SceneRefresher scene;
    public DeferredSceneReset(com.kuaishou.live.rt.scene.SceneRefresher scene) {
        this.scene = scene;
    }
    @Override
    public final void run() {
        com.kuaishou.live.rt.scene.SceneRefresher scene = this.scene;
        // Cleared before refresh runs, so refresh sees refreshPending already false.
        scene.refreshPending = false;
        scene.refresh();
    }
}
