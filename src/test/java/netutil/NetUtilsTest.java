/*
 * Checks URL host helpers: extractHost lower-cases the host, drops the port and gives an empty
 * string for null. Root-host matching accepts a root only at a dot boundary, and a null host
 * matches nothing.
 */
package netutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

    @Test
    public void extractHostLowersTheHostAndDropsPort() {
        assertEquals("a.example.com", NetUtilsKt.extractHost("https://A.Example.com:8080/x"));
        assertEquals("", NetUtilsKt.extractHost(null));
    }

    @Test
    public void rootHostMatchNeedsADomainBoundary() {
        assertEquals("example.com",
                NetUtilsKt.findMatchingRootHost("api.example.com", Arrays.asList("other.com", "example.com")));
        // badexample.com ends with example.com but has no dot before it, so it is not a subdomain
        // and no root is returned.
        assertNull(NetUtilsKt.findMatchingRootHost("badexample.com", Arrays.asList("example.com")));
        assertFalse(NetUtilsKt.isHostMatch(null, "example.com"));
    }
}
