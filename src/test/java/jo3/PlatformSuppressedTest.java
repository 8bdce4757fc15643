/*
 * Checks that the JDK 7 platform implementation attaches a suppressed exception to its cause and
 * lists it back as a one-element list.
 */
package jo3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Collections;
import org.junit.Test;

public class PlatformSuppressedTest {

    @Test
    public void addsAndListsSuppressedExceptionsThroughThePlatform() {
        JDK7PlatformImplementations platform = new JDK7PlatformImplementations();
        Throwable cause = new IllegalStateException("cause");
        Throwable other = new RuntimeException("other");
        platform.addSuppressed(cause, other);
        // Read from the throwable itself, so the platform wrote through to the standard suppressed
        // list.
        assertArrayEquals(new Throwable[] {other}, cause.getSuppressed());
        assertEquals(Collections.singletonList(other), platform.getSuppressed(cause));
    }
}
