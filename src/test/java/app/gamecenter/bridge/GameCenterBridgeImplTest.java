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
    private final BridgeCalls bridge = new BridgeCalls();
    private final List<String> results = bridge.answers;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void call(String method, String params) {
        bridge.call(activity, "game", method, params);
    }

    @Test
    public void freeDataIsAnsweredAndPluginCallsFailWithoutThePlugin() {
        call("isCalveLio", null);
        call("appointGame", "{}");
        call("deleteApk", "{}");
        assertEquals(Arrays.asList("{\"isCalveLio\":false}",
                "125010:the game center plug-in is not installed: no plugin server to download gamecenter from"), results);
    }
}
