package com.plugin.facemagic;

/**
 * Stand-in for the face-magic plugin SDK's effect proxy (a renderer that is not available here):
 * only the callback type that the app's effect entry points take.
 */
public abstract class ProxyFaceMagic {

    /** Receives the result of applying an effect. */
    public interface EffectCallback {
    }
}
