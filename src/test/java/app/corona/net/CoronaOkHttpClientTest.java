/*
 * Drives the OkHttp client built by CoronaOkHttpClient through an interceptor that answers or
 * throws in place of the network. It then reads back the httpApiMonitor events logged under the
 * AnalyticsReporter tag. run builds the client once, shares it across tests and clears the log
 * before each call. It parses each matching log line as a JSON object. The tests check three
 * cases: a successful call to a plain feed URL gives no event, the corona related URL gives one
 * with its fields, and a failure on another path gives one carrying its error codes.
 */
package app.corona.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import aegon.chrome.net.NetworkException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.framework.model.router.RouteType;
import com.velbeno.retrofit.model.RetrofitException;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CoronaOkHttpClientTest {
    /** Built once: every build adds its listener factory for the whole process. */
    private static OkHttpClient sClient;

    private static final String RELATED = "https://api.example/rest/n/corona/feed/tv/related";

    /** The events httpApiMonitor logged while the request ran, answered by answer (no network). */
    private static List<JsonObject> run(Request request, Interceptor answer) {
        // Schedulers.trampoline runs scheduled work on the current thread, so anything the client
        // schedules there has already run when the log is read.
        if (sClient == null) {
            sClient = new CoronaOkHttpClient(RouteType.API, Schedulers.trampoline()).createClient();
        }
        // Clearing first keeps events from an earlier call out of this call's list.
        ShadowLog.clear();
        try {
            // newBuilder keeps the shared client's setup and only adds the answering interceptor;
            // close releases the response.
            sClient.newBuilder().addInterceptor(answer).build().newCall(request).execute().close();
        } catch (IOException expected) {
            // the failure is reported by the listener
        }
        List<JsonObject> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsReporter")) {
            // Only lines with this exact prefix are events, and the rest of each such line is the
            // event's JSON.
            String prefix = "event httpApiMonitor [0]: ";
            if (item.msg.startsWith(prefix)) {
                events.add(JsonParser.parseString(item.msg.substring(prefix.length())).getAsJsonObject());
            }
        }
        return events;
    }

    /**
     * Answers every request with status 200 and the body {} without touching the network.
     */
    private static Response ok(Interceptor.Chain chain) {
        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, "{}")).build();
    }

    /**
     * retryTimes travels in the query string, while relatedType and tubeId go in a form body.
     */
    private static Request related(String relatedType, String tubeId) {
        return new Request.Builder().url(RELATED + "?retryTimes=2")
                .post(new FormBody.Builder().add("relatedType", relatedType).add("tubeId", tubeId).build()).build();
    }

    @Test
    public void coronaCallGivesOneEventAndOtherUrlsNone() {
        assertTrue(run(new Request.Builder().url("https://api.example/rest/n/feed").build(),
                CoronaOkHttpClientTest::ok).isEmpty());

        List<JsonObject> events = run(related("", ""), CoronaOkHttpClientTest::ok);
        assertEquals(1, events.size());
        JsonObject event = events.get(0);
        // name holds the URL path only, without host or query.
        assertEquals("/rest/n/corona/feed/tv/related", event.get("name").getAsString());
        assertEquals("success", event.get("status").getAsString());
        // retryTimes is taken from the query and reported as a string.
        assertEquals("2", event.get("retryTimes").getAsString());
        // type is 0 when relatedType and tubeId are both empty.
        assertEquals("0", event.get("type").getAsString());

        // With relatedType 3 and a tubeId the type key is left out entirely.
        assertFalse(run(related("3", "t1"), CoronaOkHttpClientTest::ok).get(0).has("type"));
    }

    @Test
    public void failedCallReportsTheNetworkErrorCodes() {
        Request request = new Request.Builder().url("https://api.example/rest/n/serial/list").build();
        // The interceptor throws instead of answering, and the RetrofitException wraps a
        // NetworkException whose second and third arguments become the reported codes.
        List<JsonObject> events = run(request, chain -> {
            throw new RetrofitException(new NetworkException("reset", 11, -106), chain.request());
        });
        assertEquals(1, events.size());
        JsonObject event = events.get(0);
        assertEquals("failed", event.get("status").getAsString());
        // On failure the path is read from httpUrl.
        assertEquals("/rest/n/serial/list", event.get("httpUrl").getAsString());
        // httpErrCode comes from the 11 and cronetErrCode from the -106 given to NetworkException.
        assertEquals("11", event.get("httpErrCode").getAsString());
        assertEquals("-106", event.get("cronetErrCode").getAsString());
    }
}
