/*
 * Checks native library loading through the plugin library folders and SafeLibraryLoader.
 * NativeLoaderDelegate returns false, without throwing, when a library is missing or its file
 * cannot be loaded. The krnEnableUseSafelyLibraryLoader switch decides whether loading looks in
 * the app's native library folder. Library files are four arbitrary bytes in a temporary folder,
 * so every load fails and the tests read only which path the error names. PluginSoCache.soDirs is
 * static and shared, so it is changed and cleared under the class lock.
 */
package app.krn2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.loader2.SafeLibraryLoader;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import nativelib.PluginSoCache;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Native libraries load through the plugin library folders or the app's own loader. */
@RunWith(RobolectricTestRunner.class)
public class NativeLoaderDelegateTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearFolders() {
        // Takes the same lock used when adding, and empties the list so a temporary folder never
        // outlives its test.
        synchronized (PluginSoCache.class) {
            PluginSoCache.soDirs.clear();
        }
    }

    @Test
    public void libraryThatFailsInThePluginFoldersGivesFalse() throws Exception {
        // Not in any plugin folder, then present but not loadable: both attempts fail, false comes back.
        assertFalse(new NativeLoaderDelegate().loadLibrary("r7absent", 0));
        synchronized (PluginSoCache.class) {
            PluginSoCache.soDirs.add(folder.getRoot().getAbsolutePath());
        }
        library(folder.getRoot(), "r7broken");
        // The file exists under its mapped name, but its four bytes are no loadable library, so
        // the load fails and the delegate returns false.
        assertFalse(new NativeLoaderDelegate().loadLibrary("r7broken", 0));
    }

    @Test
    public void safeLoaderSwitchPicksTheLoader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Pointing nativeLibraryDir at the temporary folder puts the file where the installer path
        // searches.
        app.getApplicationInfo().nativeLibraryDir = folder.getRoot().getAbsolutePath();
        String path = library(folder.getRoot(), "r7app").getAbsolutePath();

        // Switch off: the installer also looks in the app's native library folder.
        UnsatisfiedLinkError installer = assertThrows(UnsatisfiedLinkError.class,
                () -> new SafeLibraryLoader(app).loadLibrary("r7app", 0));
        // The full path in the message shows that the file in nativeLibraryDir was tried.
        assertTrue(installer.getMessage(), installer.getMessage().contains(path));

        // Switch on: the safe loader loads by name only.
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("krnEnableUseSafelyLibraryLoader", "true"));
        UnsatisfiedLinkError safe = assertThrows(UnsatisfiedLinkError.class,
                () -> new SafeLibraryLoader(app).loadLibrary("r7app", 0));
        assertFalse(safe.getMessage(), safe.getMessage().contains(path));
        // Sets the switch back to false so later tests in the same process take the installer
        // path.
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("krnEnableUseSafelyLibraryLoader", "false"));
    }

    private static File library(File dir, String name) throws Exception {
        // System.mapLibraryName gives the platform file name; on Linux, for example, r7app becomes
        // libr7app.so.
        File file = new File(dir, System.mapLibraryName(name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        return file;
    }
}
