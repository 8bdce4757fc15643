/*
 * Checks the native loader's one-time delegate: loading before any delegate is set throws
 * IllegalStateException, and a second setDelegate call throws as well. The delegate is a static
 * field, so it is cleared before each test.
 */
package nativeloader;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeLoaderTest {

    @Before
    public void reset() {
        // Without this reset, a delegate set by one test would make the other test's first load
        // succeed and its first setDelegate throw.
        NativeLoader.delegate = null;
    }

    @Test
    public void loadBeforeSetDelegateThrows() {
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> NativeLoader.loadNative("x"));
        assertTrue(e.getMessage().startsWith("NativeLoader has not been initialized"));
    }

    @Test
    public void delegateIsSetOnlyOnce() {
        NativeLoader.setDelegate(new Loaded());
        assertTrue(NativeLoader.loadNative("x"));
        assertThrows(IllegalStateException.class, () -> NativeLoader.setDelegate(new Loaded()));
    }

    /**
     * Stub delegate that reports every load as successful, so loadNative returns true once it is
     * installed.
     */
    private static final class Loaded implements NativeLoaderDelegate {
        @Override
        public boolean loadLibrary(String name, int flags) {
            return true;
        }

        @Override
        public String findLibraryPath(String name) {
            return null;
        }

        @Override
        public int getVersion() {
            return 0;
        }
    }
}
