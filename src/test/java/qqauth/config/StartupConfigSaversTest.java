/*
 * Checks that two start-up config savers write into the default preferences that their readers
 * consult. A QQ scope list is stored as one comma-joined string under qq_scope. A saved hold-out
 * section switches the hold-out supplier from false to true. Each test parses its JSON with the
 * saver's own gsonSupplier, so the keys go through that Gson's field mapping.
 */
package qqauth.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsHolder;
import social.holdout.SolteDorConfigSaver;
import social.holdout.SolteDorStartUp;
import soltedor.SolteDorSupplier;
import testing.IocTable;

/** Start-up config sections kept in the default preferences, where their readers look. */
@RunWith(RobolectricTestRunner.class)
public class StartupConfigSaversTest {
    /**
     * Runs once before every test in the class, so both savers see the same installed table.
     */
    @BeforeClass
    public static void installIoc() {
        IocTable.install();
    }

    @Test
    public void qqScopeIsJoinedAndAnEmptyOneKeepsTheStoredValue() throws Exception {
        QqScopeConfigHandler handler = new QqScopeConfigHandler();
        Gson gson = handler.gsonSupplier.get();
        // The list ["a","b"] is stored as the single string "a,b".
        handler.save(gson.fromJson("{\"qqConnectAuthScope\":[\"a\",\"b\"]}", QqScopeConfig.class));
        assertEquals("a,b", PrefsHolder.preferences.getString("qq_scope", null));
        // An empty list must not overwrite: the "a,b" from the first save is still expected
        // afterwards.
        handler.save(gson.fromJson("{\"qqConnectAuthScope\":[]}", QqScopeConfig.class));
        assertEquals("a,b", PrefsHolder.preferences.getString("qq_scope", null));
        // save takes an Object, so passing a String instead of a QqScopeConfig fails with
        // ClassCastException rather than being skipped.
        assertThrows(ClassCastException.class, () -> handler.save("scope"));
    }

    @Test
    public void aSavedHoldoutConfigTurnsTheHoldoutOn() throws Exception {
        // The hold-out starts off, so the later TRUE can only come from this save.
        assertEquals(Boolean.FALSE, SolteDorSupplier.INSTANCE.invoke());
        SolteDorConfigSaver saver = new SolteDorConfigSaver();
        saver.save(saver.gsonSupplier.get().fromJson("{\"solteDor\":{\"enableSolteDor\":true}}", SolteDorStartUp.class));
        assertEquals(Boolean.TRUE, SolteDorSupplier.INSTANCE.invoke());
    }
}
