/*
 * Builds SearchApi through SearchApiFactory against a local JSON server that answers every REST
 * call with result 1, then checks the request lines the server records. A proxy LogClient
 * registered in the IOC table supplies the session id that the search params read. The third test
 * makes the build debuggable and staging, with a test host set in a system property, and checks
 * that requests go to that host instead. Every one of these settings is restored afterwards.
 */
package search;

import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import app.registry.FactoryUtils;
import com.velbeno.gifshow.log.LogClient;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import response.ApiResponse;
import testing.JsonServer;

/** The search client as the IOC table builds it (search.SearchApiFactory, id -362955604). */
@RunWith(RobolectricTestRunner.class)
public class SearchApiFactoryTest {
    private JsonServer server;

    @Before
    public void setUp() throws Exception {
        // asApiHost makes this server the API host, which is why its recorded requests are checked
        // below.
        server = new JsonServer().answerRest("{\"result\":1}").asApiHost();
        // The log client that the search params read the app session from.
        LogClient logClient = (LogClient) Proxy.newProxyInstance(LogClient.class.getClassLoader(),
                new Class<?>[] {LogClient.class},
                (proxy, method, args) -> method.getName().equals("getSessionId") ? "session-7" : null);
        // Clears what the table holds for this id before registering the proxy under it.
        testing.IocTable.forget(1261527171);
        testing.IocTable.only(1261527171, logClient);
    }

    @After
    public void tearDown() {
        server.close();
        // Resetting the provider undoes the table changes made in setUp.
        FactoryUtils.setProvider(null);
    }

    @Test
    public void presetSearchCarriesTheStartSessionAndTheCommonParams() throws Exception {
        SearchApi api = (SearchApi) new SearchApiFactory().newInstance();
        AtomicReference<ApiResponse<Object>> reply = new AtomicReference<>();
        api.fetchPresetSearch(10, 2, "{}").subscribe(reply::set);
        // The reply arrives on another thread, so await polls until it is set before the checks
        // read it.
        assertTrue(JsonServer.await(() -> reply.get() != null));
        assertTrue(reply.get().isSuccess());
        String request = server.requests.get(0);
        assertTrue(request, request.startsWith("POST /rest/n/search/home/preset?"));
        // The session id comes from the proxy log client; os is a common param and count is the
        // call's own argument.
        assertTrue(request, request.contains("startSessionId=session-7"));
        assertTrue(request, request.contains("os=android"));
        assertTrue(request, request.contains("count=10"));
    }

    @Test
    public void clearHistoryWithItsRawReplyTypeIsSent() throws Exception {
        // A raw ApiResponse, matching the reply type clearHistory declares.
        AtomicReference<ApiResponse> reply = new AtomicReference<>();
        ((SearchApi) new SearchApiFactory().newInstance()).clearHistory().subscribe(reply::set);
        assertTrue(JsonServer.await(() -> reply.get() != null));
        assertTrue(reply.get().isSuccess());
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith("POST /rest/n/search/history/clear"));
    }

    @Test
    public void aDebugStagingBuildSendsSearchesToTheTestServerUnderRest() throws Exception {
        try (JsonServer testServer = new JsonServer().answerRest("{\"result\":1}")) {
            ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
            // The original flags are saved so the finally block can restore them exactly.
            int flags = info.flags;
            info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            System.setProperty(config.EnvConfig.STAGING_KEY, "true");
            // The property takes the host without its scheme, so the http prefix is cut off the
            // server URL.
            System.setProperty("search_test_idc", testServer.url().substring("http://".length()));
            try {
                AtomicReference<ApiResponse<Object>> reply = new AtomicReference<>();
                ((SearchApi) new SearchApiFactory().newInstance()).fetchPresetSearch(10, 2, "{}").subscribe(reply::set);
                assertTrue(JsonServer.await(() -> reply.get() != null));
                assertTrue(testServer.requests.get(0), testServer.requests.get(0).startsWith("POST /rest/n/search/home/preset?"));
                // The default API server recorded nothing, so the staging host replaced it rather
                // than receiving a copy.
                assertTrue(server.requests.isEmpty());
            } finally {
                System.clearProperty("search_test_idc");
                System.clearProperty(config.EnvConfig.STAGING_KEY);
                info.flags = flags;
            }
        }
    }
}
