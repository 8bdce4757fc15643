package com.kuaishou.live.rt.scene;

/**
 * Stand-in for the live-room runtime's refreshable scene (not served): a scene whose refresh may
 * be put off, marked by refreshPending.
 */
public abstract class SceneRefresher {
    public boolean refreshPending;

    public abstract void refresh();
}
