/*
 * Tests how V8EngineImpl reads its stored engine config from the v8_engine preferences, with the
 * device ABI forced to arm64-v8a. A value of 1, a colon and a directory holding the engine library
 * counts as a config, though no engine is loaded yet. A value with no directory is rejected and
 * deleted from the preferences, and the same kind of directory under prefix 0 is rejected.
 */
package app.v8;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import env.AppEnvironment;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class V8EngineImplTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AppEnvironment.init(RuntimeEnvironment.getApplication());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("v8_engine", Context.MODE_PRIVATE);
        // SUPPORTED_ABIS is overwritten by reflection so the ABI check sees arm64-v8a whatever
        // machine runs the test.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
    }

    @Test
    public void storedArm64ConfigWithTheLibraryCounts() throws Exception {
        File dir = tmp.newFolder("v8");
        assertTrue(new File(dir, "libkwai-v8.so").createNewFile());
        prefs.edit().putString("v8_engine_config_KEY", "1:" + dir.getAbsolutePath()).commit();
        V8EngineImpl engine = new V8EngineImpl();
        assertTrue(engine.hasEngineConfig());
        assertFalse(engine.isEngineLoaded());
    }

    @Test
    public void invalidConfigIsRemoved() throws Exception {
        prefs.edit().putString("v8_engine_config_KEY", "1").commit();
        assertFalse(new V8EngineImpl().hasEngineConfig());
        assertFalse(prefs.contains("v8_engine_config_KEY"));

        File dir = tmp.newFolder("v8x");
        assertTrue(new File(dir, "libkwai-v8.so").createNewFile());
        prefs.edit().putString("v8_engine_config_KEY", "0:" + dir.getAbsolutePath()).commit();
        assertFalse(new V8EngineImpl().hasEngineConfig());
    }
}
