/*
 * Checks three things about CanvasTextureView: it keeps the canvas key it was built with, an empty
 * background colour leaves the last valid colour in place, and running CanvasReleaseTask on its
 * callback empties that callback's listener list.
 */
package app.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CanvasTextureViewTest {

    @Test
    public void keepsKeyAndColourAndReleaseClearsListeners() {
        CanvasTextureView view = new CanvasTextureView(RuntimeEnvironment.getApplication(), "k");
        assertEquals("k", view.getCanvasKey());

        view.setBackgroundColor("#000000");
        view.setBackgroundColor("");
        assertEquals("#000000", view.callback.backgroundColor);

        view.callback.listeners.add(view.callback);
        new CanvasReleaseTask(view.callback).run();
        assertTrue(view.callback.listeners.isEmpty());
    }
}
