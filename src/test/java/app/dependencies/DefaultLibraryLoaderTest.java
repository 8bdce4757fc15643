/*
 * Checks that DefaultLibraryLoader hands the library name to the system library loader.
 */
package app.dependencies;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DefaultLibraryLoaderTest {

    @Test
    public void loadsTheNamedLibraryThroughTheSystem() {
        // No library named foo exists here, so the load fails with an error that names it.
        UnsatisfiedLinkError error = assertThrows(UnsatisfiedLinkError.class,
                () -> new DefaultLibraryLoader().loadLibrary("foo"));
        assertTrue(error.getMessage(), error.getMessage().contains("foo"));
    }
}
