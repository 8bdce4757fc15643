/*
 * Feeds JSON parsed with Gson into SwitchConfigJsonConsumer and SwitchConfigConsumer, each built
 * with a user id, then reads the values back from the SwitchConfigManager singleton. The manager
 * must be initialised with the application before any consumer runs.
 */
package app.switchconfig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fetched switch configs are applied only for the user they were requested for. */
@RunWith(RobolectricTestRunner.class)
public class SwitchConfigConsumersTest {

    @Test
    public void configsApplyOnlyForTheSameUser() throws Exception {
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        SwitchConfigManager manager = SwitchConfigManager.getInstance();
        Gson gson = new Gson();
        String me = QCurrentUser.ME.getId();

        // The switches field is itself a JSON string nested inside the outer JSON, which is why
        // its quotes are escaped twice.
        new SwitchConfigJsonConsumer<>(me).accept(gson.fromJson(
                "{\"data\":{\"switches\":\"{\\\"test_switch_a\\\":true}\"}}", SwitchConfigResponse.class));
        assertTrue(manager.getBooleanValue("test_switch_a", false));

        SwitchDataResponse support = gson.fromJson(
                "{\"data\":{\"config\":{\"config\":{\"test_switch_b\":\"on\"}}}}", SwitchDataResponse.class);
        // A consumer built for a different id leaves test_switch_b unset, so the default none
        // comes back.
        new SwitchConfigConsumer<>(me + "other").accept(support);
        assertEquals("none", manager.getStringValue("test_switch_b", "none"));
        // The same response, accepted for the current user's id, is applied.
        new SwitchConfigConsumer<>(me).accept(support);
        assertEquals("on", manager.getStringValue("test_switch_b", "none"));
    }
}
