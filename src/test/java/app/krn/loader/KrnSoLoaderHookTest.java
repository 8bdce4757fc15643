/*
 * Tests the native library load hook. A library already recorded as loaded returns true without
 * touching the load state. A DVA library missing from the configured local directory makes the
 * default load throw; the hook then marks the state FAILED, turns off local loading, clears the
 * saved directory config and flags the page-load report as waiting for the plugin. setUp resets
 * each static the hook reads, so the tests cannot see each other's state.
 */
package app.krn.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kwai.kds.krn.api.dva.KrnLibraryManager;
import com.velbeno.utility.AbiUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KrnSoLoaderHookTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Both tests run with krn_flag_q stored as true.
        KrnSharedPreferenceManager.preferences.edit().putBoolean("krn_flag_q", true).commit();
        KrnLibraryManager.soMap.clear();
        KrnLibraryManager.loadedLibraries.clear();
        KrnLibraryManager.loadState = KrnLibraryManager.LoadState.UNKNOWN;
        KrnLibraryManager.canLoadFromLocalPath = false;
        KrnLibraryPathResolver.libraryDir = null;
    }

    @Test
    public void alreadyLoadedLibraryReturnsTrueWithoutLoading() {
        KrnLibraryManager.soMap.put("reactnativejni", KrnLibraryManager.SoType.BUILT_IN);
        KrnLibraryManager.loadedLibraries.add("reactnativejni");

        assertTrue(new KrnSoLoaderHook().loadLibrary("reactnativejni"));
        // UNKNOWN is the value setUp left, so no load attempt changed it.
        assertEquals(KrnLibraryManager.LoadState.UNKNOWN, KrnLibraryManager.loadState);
    }

    @Test
    public void missingLocalLibraryFailsClearsConfigAndWaitsForPlugin() {
        KrnLibraryManager.soMap.put("krnfoo", KrnLibraryManager.SoType.DVA);
        String dir = folder.getRoot().getAbsolutePath();
        // The config value is an ABI prefix, "1" for arm64 and "0" otherwise, followed by the
        // directory. Matching the running ABI ties the stored directory to this device; the temp
        // folder is empty, so the library is not found there.
        KrnLibraryPathResolver.instance.getPreferences().edit()
                .putString("krnLibraryConfig_key", (AbiUtil.isArm64() ? "1:" : "0:") + dir).commit();

        try {
            new KrnSoLoaderHook().loadLibrary("krnfoo");
            fail("the default load of a missing library throws");
        } catch (UnsatisfiedLinkError expected) {
        }

        assertEquals(KrnLibraryManager.LoadState.FAILED, KrnLibraryManager.loadState);
        assertFalse(KrnLibraryManager.canLoadFromLocalPath);
        assertFalse(KrnLibraryManager.loadedLibraries.contains("krnfoo"));
        assertNull(KrnLibraryPathResolver.instance.getPreferences().getString("krnLibraryConfig_key", null));
        assertTrue(KrnPageLoadTimeReport.Companion.getInstance().waitPluginToInstall);
    }
}
