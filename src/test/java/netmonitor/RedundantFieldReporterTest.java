/*
 * Checks the redundant-field reporter: when a response carries JSON fields the model never reads,
 * it reports the count of those fields once per request path. It also checks that the Retrofit
 * call can be recovered from the body observable that the RxJava2 call adapter returns. The fake
 * server answers every request with the same 200 body, so repeated calls hit the same path.
 */
package netmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.annotations.SerializedName;
import com.kwai.framework.network.BaseNetworkConfig;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.stream.Collectors;

import network.FactoryRegistry;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import response.ApiResponse;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.BodyObservaleHelper;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class RedundantFieldReporterTest {

    /**
     * Model that maps only name, so the other body keys have no field to land in.
     */
    public static class Profile {
        @SerializedName("name")
        public String name;
    }

    interface ProfileApi {
        @GET("n/profile")
        Observable<ApiResponse<Profile>> profile();

        @GET("n/profile")
        Observable<Profile> plainProfile();
    }

    /**
     * The body has three keys, a, b and c, that match no model field, and the report's num of 3
     * counts them.
     */
    private static BaseNetworkConfig server() {
        return new BaseNetworkConfig(null, Schedulers.trampoline()) {
            @Override public String getBaseUrl() { return "https://api.test/rest/"; }
            @Override public OkHttpClient createClient() {
                return new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder().request(chain.request())
                        .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.get("application/json"),
                                "{\"result\":1,\"name\":\"n\",\"a\":1,\"b\":2,\"c\":3}")).build()).build();
            }
        };
    }

    @Test
    public void unreadFieldsAreReportedOncePerPath() {
        ProfileApi api = FactoryRegistry.create(server(), ProfileApi.class);
        // Two calls to the same path must still give one event, because reporting is per path.
        api.profile().test();
        api.profile().test();
        shadowOf(Looper.getMainLooper()).idle();
        // Only this event's lines: the Application's own start-up calls may log their failures too.
        List<String> events = ShadowLog.getLogsForTag("EventLogger").stream().map(item -> item.msg)
                .filter(text -> text.startsWith("collect_social_redundancy_field")).collect(Collectors.toList());
        assertEquals(1, events.size());
        String line = events.get(0);
        assertTrue(line, line.contains("\"num\":3") && line.contains("/rest/n/profile"));
    }

    @Test
    public void theCallIsFoundBehindABodyObservable() throws Exception {
        // No converter is added: the test only needs the RxJava2 adapter for plainProfile's
        // Observable<Profile> return type, which yields a body observable.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.test/rest/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) retrofit.callAdapter(
                ProfileApi.class.getDeclaredMethod("plainProfile").getGenericReturnType(), new java.lang.annotation.Annotation[0]);
        // The double cast through Call<?> turns Call<ResponseBody> into Call<Object> for the
        // adapter. The call is never executed here.
        Call<Object> call = (Call<Object>) (Call<?>) retrofit.create(CallApi.class).call();
        Observable<?> observable = (Observable<?>) adapter.adapt(call);
        assertTrue(BodyObservaleHelper.isBodyObservable(observable));
        // assertSame, not equality: the helper must hand back the exact call the adapter wrapped.
        assertSame(call, BodyObservaleHelper.getCallFromObservable(observable));
    }

    interface CallApi {
        @GET("n/profile")
        Call<ResponseBody> call();
    }
}
