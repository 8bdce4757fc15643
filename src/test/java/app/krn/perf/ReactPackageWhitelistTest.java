/*
 * Checks ReactPackageWhitelist.checkReactPackage in two modes. When the app is not debuggable, any
 * package gets through. When it is debuggable, an unlisted package causes an AssertionError whose
 * message names the whitelist class. Each test sets or clears FLAG_DEBUGGABLE on the application
 * info itself.
 */
package app.krn.perf;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.pm.ApplicationInfo;

import com.facebook.react.ReactPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReactPackageWhitelistTest {

    /**
     * An empty ReactPackage that no whitelist entry names, used by both tests.
     */
    static class UnlistedPackage implements ReactPackage {
    }

    @Test
    public void releaseBuildAcceptsAnyPackage() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        // The test passes simply by returning without an exception; it has no assert.
        ReactPackageWhitelist.checkReactPackage(new UnlistedPackage());
    }

    @Test
    public void debugBuildRejectsAnUnlistedPackage() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            ReactPackageWhitelist.checkReactPackage(new UnlistedPackage());
            fail("an unlisted package must not pass in a debug build");
        } catch (AssertionError e) {
            assertTrue(e.getMessage().startsWith("[DEBUG_MODE]unauthorized ReactPackage in app.krn.perf.ReactPackageWhitelist"));
        }
    }
}
