package com.plugin.facemagic;

import android.view.View;

/**
 * Stand-in for the face-magic plugin SDK's effect proxy (a renderer that is not available here):
 * the callback types that the app's effect entry points take, and the members the app's effect
 * view calls on the proxy that the plugin's provider creates.
 */
public abstract class ProxyFaceMagic {

    /** Receives the result of applying an effect. */
    public interface EffectCallback {
    }

    /** Told when the renderer's native libraries are loaded. */
    public interface LibraryLoaderCallback {
    }

    /** Told when the renderer has been created. */
    public interface OnCreateCallback {
    }

    /** Told of the effect view's events. */
    public interface EffectViewListener {
    }

    /** The kind of a touch passed on to the effect. */
    public enum TouchType {
        DOWN, MOVE, UP
    }

    public abstract View getView();

    public abstract void setLibraryLoaderCallback(LibraryLoaderCallback callback);

    public abstract void setOnCreateCallback(OnCreateCallback callback);

    public abstract void setEffectViewListener(EffectViewListener listener);

    public abstract void setEffectPath(String path);

    public abstract void onTouch(TouchType type, float x, float y);

    public abstract void setBoomGameData(String json);

    public abstract void resume();

    public abstract void pause();

    public abstract void release();
}
