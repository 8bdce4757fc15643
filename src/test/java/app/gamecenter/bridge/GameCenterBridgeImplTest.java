package app.gamecenter.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.BridgeCalls;

/** The game namespace as pages reach it: free data from the app, the rest handed on to the game center plug-in. */
@RunWith(RobolectricTestRunner.class)
public class GameCenterBridgeImplTest {
    private final BridgeCalls bridge = new BridgeCalls("game");
    private final List<String> results = bridge.answers;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void freeDataIsAnsweredAndPluginCallsFailWithoutThePlugin() {
        bridge.call(activity, "isCalveLio", null);
        bridge.call(activity, "appointGame", "{}");
        bridge.call(activity, "deleteApk", "{}");
        assertEquals(Arrays.asList("{\"isCalveLio\":false}",
                "125010:the game center plug-in is not installed: no plugin server to download gamecenter from"), results);
    }
}
