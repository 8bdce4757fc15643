/*
 * Checks that ListenableTextureView rejects setSurfaceTextureListener with
 * UnsupportedOperationException. Listeners added with addSurfaceTextureListener all receive a
 * surface-available call, in the order they were added.
 */
package player2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListenableTextureViewTest {

    /**
     * Builds a listener that logs only onSurfaceTextureAvailable, as its name and size, so a 4 by
     * 3 call to listener "a" logs "a 4x3". onSurfaceTextureDestroyed returns true, and the other
     * callbacks do nothing.
     */
    private static TextureView.SurfaceTextureListener recorder(List<String> calls, String name) {
        return new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                calls.add(name + " " + width + "x" + height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        };
    }

    @Test
    public void directListenerIsRefusedAndAddedListenersAllHearTheSurface() {
        ListenableTextureView view = new ListenableTextureView(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        assertThrows(UnsupportedOperationException.class,
                () -> view.setSurfaceTextureListener(recorder(calls, "direct")));

        view.addSurfaceTextureListener(recorder(calls, "a"));
        view.addSurfaceTextureListener(recorder(calls, "b"));
        // Calls the view's own installed listener directly instead of waiting for a real surface.
        // One 4x3 call must reach "a" and then "b".
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 4, 3);
        assertEquals(List.of("a 4x3", "b 4x3"), calls);
    }
}
