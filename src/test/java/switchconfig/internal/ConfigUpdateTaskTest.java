/*
 * Follows a switch-config update broadcast into the process-wide centre. Before init, an update
 * creates no stream. After init, an update loads the stored layer of that priority into the
 * source's stream. A second test runs the launch module against the app's own shared preferences.
 * The centre lives in a static holder that both tests replace or fill, so @After installs a fresh
 * one.
 */
package switchconfig.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwai.framework.switchs.SwitchConfigInitModule;
import com.kwai.kmp.switchconfig.ConfigPriority;
import com.kwai.kmp.switchconfig.util.SwitchConfigUpdateReceiver;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigUpdateTaskTest {

    @After
    public void resetCenter() {
        // Without this reset, streams that one test left in the static holder would be seen by the
        // next test.
        SwitchConfigCenter.holder.set(new SwitchConfigCenter());
    }

    @Test
    public void storedValuesReachTheStreamOnlyAfterInit() {
        SwitchConfigStorageManagerTest.MapPreferences middle = new SwitchConfigStorageManagerTest.MapPreferences();
        // Stored keys carry a "device_" prefix before the switch name. The JSON record's "value"
        // field, true here, is read back as switch "k".
        middle.values.put("device_k", "{\"hash\":7,\"policy\":1,\"vartag\":\"t\",\"varver\":\"v\",\"value\":true}");
        // Any preferences name gets a fresh empty map, so the only data is the MIDDLE layer put
        // into the cache below.
        SwitchConfigStorageManager manager = new SwitchConfigStorageManager((name, mode) -> new SwitchConfigStorageManagerTest.MapPreferences());
        Map<ConfigPriority, SwitchConfigStorage> layers = new EnumMap<>(ConfigPriority.class);
        layers.put(ConfigPriority.MIDDLE, new SwitchConfigStorage(middle, ConfigPriority.MIDDLE, "0"));
        // The cache is filled directly for source "main" with a MIDDLE layer only, so the manager
        // never has to open preferences for it.
        manager.cache.put("main", layers);

        // The app start has already given the process centre its storage: begin from a fresh one.
        SwitchConfigCenter center = new SwitchConfigCenter();
        SwitchConfigCenter.holder.set(center);
        SwitchConfigUpdateReceiver.Companion.onConfigUpdated("main", ConfigPriority.MIDDLE.getValue());
        // The centre is not yet initialised, so the update creates no stream at all.
        assertTrue(center.streams.isEmpty());

        center.init(manager, Collections.singletonList("main"));
        SwitchConfigUpdateReceiver.Companion.onConfigUpdated("main", ConfigPriority.MIDDLE.getValue());
        SwitchStream stream = center.streams.get("main");
        // After init with the source list ["main"], the MIDDLE update reads "device_k" and exposes
        // it as switch "k" with value true.
        assertEquals("true", stream.getSwitch("k").getValue().toString());

        // An unknown priority number reads the LOW layer, which this source lacks: the stream empties.
        SwitchConfigUpdateReceiver.Companion.onConfigUpdated("main", 9);
        assertTrue(stream.values.isEmpty());
        // A source type with no stream in this process changes nothing.
        SwitchConfigUpdateReceiver.Companion.onConfigUpdated("other", ConfigPriority.MIDDLE.getValue());
        // The stream for "main" is still the only one.
        assertEquals(1, center.streams.size());
    }

    /** Started at launch, the centre reads the app's stored switches of its sources on update. */
    @Test
    public void startModuleOpensTheAppsSources() {
        Context context = RuntimeEnvironment.getApplication();
        // The preferences named package name + "_SOURCE_LIVE_high" hold source SOURCE_LIVE's HIGH
        // layer. Its key "device_live_k" is read back as switch "live_k" with value 5.
        context.getSharedPreferences(context.getPackageName() + "_SOURCE_LIVE_high", 0).edit()
                .putString("device_live_k", "{\"hash\":1,\"policy\":1,\"vartag\":\"t\",\"varver\":\"v\",\"value\":5}").commit();

        // Running the module installs a centre in the holder. The assertions below show it has
        // streams for at least SOURCE_LIVE and SOURCE_DEFAULT.
        new SwitchConfigInitModule().execute();
        SwitchConfigUpdateReceiver.Companion.onConfigUpdated("SOURCE_LIVE", ConfigPriority.HIGH.getValue());

        SwitchConfigCenter center = SwitchConfigCenter.holder.get();
        assertEquals("5", center.streams.get("SOURCE_LIVE").getSwitch("live_k").getValue().toString());
        // SOURCE_DEFAULT has no stored values and received no update, so its stream stays empty.
        assertTrue(center.streams.get("SOURCE_DEFAULT").values.isEmpty());
    }
}
