/*
 * Places content on screen at an integer x and a float y, either as a View through show or as a
 * Bitmap through render. Both methods take an updateOld flag and report loading through a
 * LoadCallback; show can also take an optional PageListener.
 */
package app.player.callback;

import android.graphics.Bitmap;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 渲染控制
 */
public interface Renderer {
    void show(@NotNull View view, int innerX, float innerY, boolean updateOld, @NotNull LoadCallback bean, @Nullable PageListener pageListener);

    void render(@NotNull Bitmap bitmap, int innerX, float innerY, boolean updateOld, @NotNull LoadCallback bean);

    /**
     * A ProgressCallback can be passed anywhere a LoadCallback is expected, and it adds progress
     * updates that may carry a partial bitmap.
     */
    public interface ProgressCallback extends LoadCallback {
        void onProgress(double progress, @Nullable Bitmap bitmap);
    }

    public interface LoadCallback {
        void onLoaded(boolean success, @Nullable Bitmap bitmap);

        void onLoadStart(@NotNull String url);

        void onLoadEnd(@NotNull String url);
    }
}
