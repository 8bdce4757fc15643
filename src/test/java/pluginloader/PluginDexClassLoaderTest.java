package pluginloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginDexClassLoaderTest {

    /** A loader that answers every class with the given one, and counts how often it is asked. */
    static final class CountingLoader extends ClassLoader {
        int asked;

        CountingLoader(ClassLoader parent) {
            super(parent);
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            asked++;
            return super.loadClass(name, resolve);
        }
    }

    @Test
    public void unlistedClassesFallBackToTheTopLoaderAndListedOnesGoToTheParent() throws Exception {
        ClassLoader top = getClass().getClassLoader();
        CountingLoader parent = new CountingLoader(top);
        PluginDexClassLoader loader = new PluginDexClassLoader(parent, new File("missing.dex").getAbsolutePath(), null, null,
                Collections.singletonList(PluginDexClassLoaderTest.class.getName()), Arrays.asList("kotlin"));

        // Not in the (empty) plugin dex: the top loader answers, the parent is skipped.
        assertSame(String.class, loader.loadClass("java.lang.String"));
        assertEquals(0, parent.asked);
        // A listed class and a class of a listed package go parent-first.
        assertSame(PluginDexClassLoaderTest.class, loader.loadClass(PluginDexClassLoaderTest.class.getName()));
        assertSame(kotlin.Unit.class, loader.loadClass("kotlin.Unit"));
        assertEquals(2, parent.asked);
        assertTrue(loader.isDvaFrameworkClass("com.kwai.plugin.dva.Dva"));
    }
}
