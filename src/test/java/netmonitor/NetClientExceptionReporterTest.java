/*
 * Checks that the client exception reporter drops disconnection errors and logs other errors as
 * network-error events under the EventLogger tag. It also checks that an API client built by the
 * registry reports a failed call together with its request path. Events are read back from
 * Robolectric's captured log and filtered by text, because other failures can be logged in the
 * same run. The IoC table is installed once for the class, before any test builds a client.
 */
package netmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwai.framework.network.BaseNetworkConfig;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import network.FactoryRegistry;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import response.ApiResponse;
import retrofit2.http.GET;
import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class NetClientExceptionReporterTest {

    /**
     * Retrofit interface whose single GET resolves against the base URL to the path
     * /rest/n/profile, which the report must contain.
     */
    interface ProfileApi {
        @GET("n/profile")
        Observable<ApiResponse<Object>> profile();
    }

    @BeforeClass
    public static void installIoc() {
        IocTable.install();
    }

    /** The reported lines that name text (the Application's own start-up calls fail here too, with no server). */
    private static List<String> reported(String text) {
        return ShadowLog.getLogsForTag("EventLogger").stream().map(item -> item.msg)
                .filter(line -> line.contains(text)).collect(Collectors.toList());
    }

    @Test
    public void disconnectionsAreSkippedAndOtherErrorsLoggedAsNetErrors() {
        // The reporter is built with null, and both errors are passed straight to accept.
        NetClientExceptionReporter reporter = new NetClientExceptionReporter(null);
        reporter.accept(new IOException("Network disconnected"));
        assertTrue(reported("Network disconnected").isEmpty());

        reporter.accept(new IllegalStateException("boom"));
        List<String> lines = reported("boom");
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("social_network_error"));
    }

    /** The program's API clients (network.FactoryRegistry) report a failed call with its path. */
    @Test
    public void aFailedApiCallIsReportedWithItsPath() {
        // Fake server: the config gets RxJava's trampoline scheduler, which runs work on the
        // calling thread, and the interceptor answers every request with a 500 and a JSON body
        // without touching the network.
        BaseNetworkConfig server = new BaseNetworkConfig(null, Schedulers.trampoline()) {
            @Override public String getBaseUrl() { return "https://api.test/rest/"; }
            @Override public OkHttpClient createClient() {
                return new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder().request(chain.request())
                        .protocol(Protocol.HTTP_1_1).code(500).message("Server Error")
                        .body(ResponseBody.create(MediaType.get("application/json"), "{}")).build()).build();
            }
        };
        // test() subscribes and holds the error. Idling the main looper then runs any work queued
        // on the main thread, so reporting done there reaches the log before it is read.
        FactoryRegistry.create(server, ProfileApi.class).profile().test();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> lines = reported("/rest/n/profile");
        // Exactly one line: the path must be reported once for this call.
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("social_network_error"));
    }
}
