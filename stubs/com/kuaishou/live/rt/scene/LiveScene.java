package com.kuaishou.live.rt.scene;

/**
 * Stand-in for the live-room runtime's scene (not served): one screen state of a live room,
 * typed by its model. No live room runs here.
 */
public interface LiveScene<T> {
}
