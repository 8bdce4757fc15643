/*
 * Static helpers for surface release, size change, available and destroyed events; every body is
 * empty, so calling them has no effect.
 */
package player2;

import android.view.Surface;

public final class SurfaceCallbacks {
    public static void onRelease(SurfaceListener surfaceListener) {
    }

    public static void onSizeChanged(SurfaceListener surfaceListener, int width, int height) {
    }

    public static void onSurfaceAvailable(SurfaceListener surfaceListener, Surface surface) {
    }

    public static void onSurfaceDestroyed(SurfaceListener surfaceListener, Surface surface) {
    }
}
