/*
 * Checks that registered scenes are sampled by their configured stack-sample rate, and that the
 * lazy handler thread starts only when its handler is first requested.
 */
package jank;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FpsSceneSamplingTest {

    /**
     * Rates of 1.0 and 0.0 are used so the sampling outcome is fixed whichever way the rate is
     * applied.
     */
    static SceneConfig scene(String name, double rate) {
        SceneConfig config = new SceneConfig();
        config.scene = name;
        config.stackSampleRate = rate;
        return config;
    }

    @Test
    public void registeredScenesAreSampledByTheirRate() {
        SceneRegistry.registerScenes(Arrays.asList(scene("feed", 1.0), scene("detail", 0.0)));
        assertTrue(SceneRegistry.isSceneSampled("feed"));
        assertFalse(SceneRegistry.isSceneSampled("detail"));
        // True as long as at least one listed scene is sampled; here "feed" carries it.
        assertTrue(SceneRegistry.isAnySceneSampled(Arrays.asList("detail", "feed")));
        assertFalse(SceneRegistry.hasScene("profile"));
    }

    @Test
    public void fpsThreadStartsOnFirstHandlerUse() {
        LazyHandlerThread thread = new LazyHandlerThread("FpsTest");
        // The thread is not running before getHandler is called.
        assertFalse(thread.isAlive());
        assertNotNull(thread.getHandler().getLooper());
        assertTrue(thread.isAlive());
        thread.quit();
    }
}
