/*
 * Resolves a loopback host name and a malformed bracketed address through DnsResolver. The shared
 * callback appends either the address array or the failure code, so results are checked in call
 * order.
 */
package dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DnsResolverTest {
    private final List<Object> results = new ArrayList<>();
    /**
     * The checks read results right after resolve, so they rely on each resolve calling back
     * before it returns.
     */
    private final DnsResolver.ResolveCallback callback = new DnsResolver.ResolveCallback() {
        @Override
        public void onSuccess(InetAddress[] addresses) {
            results.add(addresses);
        }

        @Override
        public void onFailed(int res) {
            results.add(res);
        }
    };

    @Test
    public void aKnownHostGivesItsAddressesAndAnUnresolvableOneCode10000() {
        new DnsResolver("localhost").resolve(30000, callback);
        // "[::1" lacks its closing bracket and cannot resolve, so onFailed receives 10000.
        new DnsResolver("[::1").resolve(30000, callback);

        assertTrue(((InetAddress[]) results.get(0))[0].isLoopbackAddress());
        assertEquals(10000, results.get(1));
    }
}
