package social;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import bridgecore.BridgeCallback;
import bridgecore.BridgeContext;
import com.google.gson.Gson;
import com.kwai.bridge.BridgeManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "social" namespace's widget calls: this app ships no home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class AddWidgetApiImplTest {

    @Test
    public void noWidgetOfTheAppIsAddedAndNoneCanBePinned() {
        List<String> results = new ArrayList<>();
        for (String method : new String[]{"isAddIntimateWidget", "toAddWidget"}) {
            BridgeManager.instance.invoke(new BridgeContext() {
                public Context getContext() { return null; }
                public String getBizId() { return null; }
            }, "social", method, "{}", new BridgeCallback<Object>() {
                public void onSuccess(Object result) { results.add(new Gson().toJson(result)); }
                public void onError(int code, String message) { results.add(code + ":" + message); }
            });
        }
        assertEquals(Arrays.asList("{\"result\":1,\"isAdd\":false}", "-1:widget unavailable"), results);
    }
}
