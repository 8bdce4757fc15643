/*
 * Tests how PathUtils converts between device paths and stored forms. Paths under the app's
 * internal or external package root are rewritten with an /innerPackage or /sdCardPackage prefix
 * and converted back again. trimSlashes removes at most one slash from each end.
 */
package app.path;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import env.AppEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PathUtilsTest {

    @After
    public void clearContext() {
        // appContext is static, so it is cleared to keep this context out of later tests.
        AppEnvironment.appContext = null;
    }

    @Test
    public void cachePathsAreStoredRelativeToTheirPackageRoot() {
        Context context = RuntimeEnvironment.getApplication();
        AppEnvironment.appContext = context;
        PathUtils paths = PathUtils.INSTANCE;
        // Each package root is the parent of a files directory, so a cache path is built under
        // each of the two roots.
        String inner = context.getFilesDir().getParent() + "/cache/a.bin";
        String outer = context.getExternalFilesDir(null).getParent() + "/cache/b.bin";

        assertEquals("/innerPackage/cache/a.bin", paths.toInnerPath(inner));
        assertEquals("/sdCardPackage/cache/b.bin", paths.toInnerPath(outer));
        // The round trip through toInnerPath and toLocalPath must give back the exact original
        // path.
        assertEquals(inner, paths.toLocalPath(paths.toInnerPath(inner)));
        assertEquals(outer, paths.toLocalPath(paths.toInnerPath(outer)));
        // A path that lacks the given prefix comes back unchanged.
        assertEquals("/elsewhere/x", paths.replacePrefix("/elsewhere/x", "/innerPackage", "/y"));
    }

    @Test
    public void keysLoseOneSlashAtEachEnd() {
        assertEquals("a/b", PathUtils.INSTANCE.trimSlashes("/a/b/"));
        assertEquals("/a", PathUtils.INSTANCE.trimSlashes("//a"));
        assertEquals("", PathUtils.INSTANCE.trimSlashes("/"));
        assertEquals("ab", PathUtils.INSTANCE.trimSlashes("ab"));
    }
}
