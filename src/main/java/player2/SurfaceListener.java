/*
 * Receiver for surface attach, detach, size change and release events.
 */
package player2;

import android.view.Surface;

public interface SurfaceListener {
    void onRelease();

    void onSizeChanged(int width, int height);

    void onSurfaceAttached(Surface surface);

    void onSurfaceDetached(Surface surface);
}
