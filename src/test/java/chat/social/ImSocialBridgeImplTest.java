/*
 * Calls the social bridge's IM methods through BridgeCalls and reads the first answer each call
 * produces. The link state depends on whether SignalClient's responder answers. Group info comes
 * from the UserImDatabase for social. A plugin method succeeds only when the factory registry
 * holds an instance that implements BlacklistApi. Errors come back as code:message strings.
 */
package chat.social;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.factory.FactoryHolder;
import bridge.BridgeCallback;
import com.google.gson.Gson;
import com.kwai.chat.sdk.signal.SignalClient;
import entity.GroupInfo;
import imsdk.ImPacket;
import mitedex.UserImDatabase;
import socialparams.BottomSkipToastParams;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.BridgeCalls;
import testing.JsonServer;

/** The "social" namespace's IM calls as pages reach them after start (registered with the web container). */
@RunWith(RobolectricTestRunner.class)
public class ImSocialBridgeImplTest {

    /** An IM plugin that serves the blacklist calls itself. */
    public static class ServingPlugin extends implugin.MessagePluginStandIn implements BlacklistApi {
        /**
         * The module name matches the namespace the bridge calls use.
         */
        public String getModuleName() { return "social"; }
        public void showBottomSkipToast(Context context, BottomSkipToastParams params, BridgeCallback<Object> callback) { }
        public void showIMAddBlackListDialog(Context context, BridgeCallback<Object> callback) {
            // Replies at once with a one-entry map, which the call below receives as JSON text.
            callback.onSuccess(Collections.singletonMap("added", true));
        }
    }

    private final BridgeCalls bridge = new BridgeCalls("social");
    /**
     * answers belongs to bridge, so clearing results also clears the replies it collected.
     */
    private final List<String> results = bridge.answers;

    @After
    public void tearDown() {
        // Removes any responder a test set, so the link reads as disconnected again for the next
        // test.
        SignalClient.getInstance().responder = null;
    }

    private String call(String method, String params) throws InterruptedException {
        results.clear();
        bridge.call(RuntimeEnvironment.getApplication(), method, params);
        // Waits until a reply has arrived; if the list is still empty after the wait, call returns
        // null.
        JsonServer.await(() -> !results.isEmpty());
        return results.isEmpty() ? null : results.get(0);
    }

    @Test
    public void imConnectStateGivesTheLinkState() throws Exception {
        assertEquals("{\"state\":\"disconnected\"}", call("imConnectState", null));

        // A responder that returns a packet makes the state read as connected.
        SignalClient.getInstance().responder = (packet, timeoutMs) -> new ImPacket();
        assertEquals("{\"state\":\"connected\"}", call("imConnectState", null));
    }

    @Test
    public void getGroupInfoListReadsTheStoredGroupsAndNeedsGroupIds() throws Exception {
        GroupInfo stored = new GroupInfo();
        stored.mGroupId = "g1";
        stored.mGroupName = "shop fans";
        UserImDatabase.getInstance("social").getGroupInfoDao().insertOrReplace(stored);

        // Of the two ids only g1 was stored, so one group comes back.
        String found = call("getGroupInfoList", "{\"groupIds\":[\"g1\",\"g2\"],\"subBiz\":\"social\",\"onlyLocal\":true}");
        GroupInfo[] groups = new Gson().fromJson(found, GroupInfo[].class);
        assertEquals(1, groups.length);
        assertEquals("shop fans", groups[0].mGroupName);

        // Without groupIds the call fails with code 1004.
        assertEquals("1004:groupIds is empty", call("getGroupInfoList", "{\"subBiz\":\"social\"}"));
    }

    @Test
    public void aPluginCallGoesToTheImPluginOnlyWhenItServesIt() throws Exception {
        // With the registry's own entry, the call answers -2 and names the method it could not
        // serve.
        assertEquals("-2:the im plugin does not serve social.showIMAddBlackListDialog", call("showIMAddBlackListDialog", null));

        Field field = app.registry.FactoryRegistry.class.getDeclaredField("instances");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<Integer, Object> instances = (Map<Integer, Object>) field.get(FactoryHolder.factory);
        // Swaps a ServingPlugin in under this key in the registry's private instances map, reached
        // by reflection, and keeps the previous value.
        Object before = instances.put(-1970161698, new ServingPlugin());
        try {
            assertEquals("{\"added\":true}", call("showIMAddBlackListDialog", null));
        } finally {
            // Puts the previous entry back even when the assertion fails, so other tests see the
            // registry unchanged.
            instances.put(-1970161698, before);
        }
    }
}
