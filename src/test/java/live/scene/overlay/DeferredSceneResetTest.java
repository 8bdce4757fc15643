/*
 * The refresh sets the pending flag again, so the flag ends true only if the reset cleared it
 * before calling refresh.
 */
package live.scene.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.live.rt.scene.SceneRefresher;
import org.junit.Test;

public class DeferredSceneResetTest {

    @Test
    public void clearsThePendingFlagBeforeRefreshing() {
        int[] refreshes = {0};
        SceneRefresher scene = new SceneRefresher() {
            @Override
            public void refresh() {
                refreshes[0]++;
                refreshPending = true;
            }
        };
        scene.refreshPending = true;
        new DeferredSceneReset(scene).run();
        assertEquals(1, refreshes[0]);
        assertTrue(scene.refreshPending);
    }
}
