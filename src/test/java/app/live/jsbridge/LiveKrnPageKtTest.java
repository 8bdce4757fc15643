/*
 * Checks two helpers over a proxy page host that logs every call. Opening by URL forwards to
 * openPageWithCallback with a null callback and returns null. Opening by key with a null key
 * throws before the host is touched.
 */
package app.live.jsbridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LiveKrnPageKtTest {

    @Test
    public void urlOpensWithoutACallbackAndANullKeyThrowsAtOnce() {
        List<Object[]> calls = new ArrayList<>();
        List<String> methods = new ArrayList<>();
        LiveKrnPageHost host = (LiveKrnPageHost) Proxy.newProxyInstance(LiveKrnPageHost.class.getClassLoader(),
                new Class<?>[]{LiveKrnPageHost.class}, (proxy, method, args) -> {
                    methods.add(method.getName());
                    calls.add(args);
                    return null;
                });

        assertNull(LiveKrnPageKt.openPageByUrl(host, "kwai://live/page"));
        assertEquals("openPageWithCallback", methods.get(0));
        // The arguments as passed: the URL, then a null callback.
        assertArrayEquals(new Object[]{"kwai://live/page", null}, calls.get(0));

        try {
            LiveKrnPageKt.openPageByKey(host, null, null);
            fail();
        } catch (NullPointerException expected) {
            // Still only the URL call was logged, so the null check ran before any host method.
            assertEquals(1, methods.size());
        }
    }
}
