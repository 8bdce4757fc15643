/*
 * Runs WebResourceRequestTask and CacheManager.proxyRequest against a local HttpServer that counts
 * hits. The server returns /page.html as HTML with status 200 and anything else as text with 404.
 * POSTs and requests accepting JSON are refused before any network call. A 404 is fetched but
 * refused and not cached. A 200 page is proxied, reported to the callback, and cached as one
 * shared ProxyResponse. setUp swaps RxJava's io scheduler for trampoline so proxyRequest finishes
 * on the test thread before the checks.
 */
package yoda.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.hybrid.InterceptRequest;
import app.hybrid.ProxyResponse;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class WebResourceRequestTaskTest {
    private HttpServer server;
    private final AtomicInteger hits = new AtomicInteger();
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().equals("/page.html");
            byte[] body = (found ? "<html></html>" : "missing").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", found ? "text/html; charset=utf-8" : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Every io scheduler request gets the trampoline scheduler, which runs work right away on
        // the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Undoes the scheduler swap, so other tests get the real io scheduler.
        RxJavaPlugins.reset();
        server.stop(0);
    }

    private static InterceptRequest request(String url, String method) {
        InterceptRequest request = new InterceptRequest(Uri.parse(url)).withConfig(new WebConfig.ConfigEntry());
        request.method = method;
        return request;
    }

    /**
     * call() must throw IllegalStateException with exactly "unsupported cache entry."; a normal
     * return reaches fail().
     */
    private static void assertUnsupported(InterceptRequest request) throws Exception {
        try {
            new WebResourceRequestTask<Object>("r", new ResultCallback(request.uri.toString()), null, request).call();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("unsupported cache entry.", e.getMessage());
        }
    }

    @Test
    public void onlyPlainGetsAreProxiedAndOnlySuccessIsCached() throws Exception {
        assertUnsupported(request(base + "/page.html", "POST"));
        InterceptRequest json = request(base + "/page.html", "GET");
        json.headers.put("Accept", "application/json");
        assertUnsupported(json);
        // Neither refusal reached the server, so the hit count is still 0.
        assertEquals(0, hits.get());

        String missing = base + "/gone";
        assertUnsupported(request(missing, "GET"));
        // The 404 was fetched once and then refused.
        assertEquals(1, hits.get());
        CacheManager.INSTANCE.proxyRequest("r2", request(missing, "GET"), null, new ResultCallback(missing));
        // The failed response leaves nothing cached under that url.
        assertNull(CacheManager.INSTANCE.getCached(missing));

        String page = base + "/page.html";
        ResultCallback callback = new ResultCallback(page);
        CacheManager.INSTANCE.proxyRequest("r3", request(page, "GET"), null, callback);
        ProxyResponse cached = (ProxyResponse) CacheManager.INSTANCE.getCached(page);
        // trampoline has already finished the request, so the callback holds the status by the
        // time this line runs.
        assertEquals(200, callback.statusCode);
        assertEquals("Yoda Api Proxy", cached.getReasonPhrase());
        assertEquals("text/html", cached.getMimeType());
        assertTrue(cached.cacheable);
        // A second lookup returns the same object, not a new one.
        assertSame(cached, CacheManager.INSTANCE.getCached(page));
    }
}
