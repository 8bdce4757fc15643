package app.gamecenter.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.kwai.bridge.BridgeManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import bridgecore.BridgeCallback;
import bridgecore.BridgeContext;

/** The game namespace as pages reach it: free data from the app, the rest handed on to the game center plug-in. */
@RunWith(RobolectricTestRunner.class)
public class GameCenterBridgeImplTest {
    private final List<String> results = new ArrayList<>();
    private final BridgeCallback<Object> callback = new BridgeCallback<Object>() {
        public void onSuccess(Object result) { results.add(new Gson().toJson(result)); }
        public void onError(int code, String message) { results.add(code + ":" + message); }
    };
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void call(String method, String params) {
        BridgeManager.instance.invoke(new BridgeContext() {
            public Context getContext() { return activity; }
            public String getBizId() { return null; }
        }, "game", method, params, callback);
        ShadowLooper.idleMainLooper();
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
