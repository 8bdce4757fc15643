/*
 * Checks AbstractAppInfo.getShortVersion, which keeps a version string up to its second dot. Also
 * checks ResponseCallAdapterFactory, which adapts Observable-returning Retrofit methods and
 * returns null for a Call return type, so Retrofit moves on to the next factory.
 */
package appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.lang.annotation.Annotation;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbstractAppInfoTest {

    /**
     * Supplies fixed values for everything but the version name, which each case sets.
     */
    static class Info extends AbstractAppInfo {
        final String version;

        Info(String version) {
            this.version = version;
        }

        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public String getAppKey() { return "key"; }
        @Override public String getDeviceId() { return "device"; }
        @Override public String getSessionId() { return "session"; }
        @Override public String getSignature() { return "sig"; }
        @Override public String getVersionName() { return version; }
    }

    interface Api {
        @GET("ping")
        Observable<ResponseBody> ping();

        @GET("ping")
        Call<ResponseBody> plain();
    }

    @Test
    public void shortVersionCutsAtTheSecondDot() {
        // "1.2.3" is cut before its second dot; "7" and "1.2" have no second dot and are returned
        // whole.
        assertEquals("1.2", new Info("1.2.3").getShortVersion());
        assertEquals("7", new Info("7").getShortVersion());
        assertEquals("1.2", new Info("1.2").getShortVersion());
    }

    @Test
    public void observableCallsGoThroughTheWrapper() throws Exception {
        // The interceptor answers every request with 200 and the body "pong", so no network is
        // used.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("text/plain"), "pong")).build()).build();
        // Retrofit asks call adapter factories in the order they are added, so the wrapper is
        // tried before the RxJava2 factory.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .addCallAdapterFactory(new ResponseCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        assertEquals("pong", retrofit.create(Api.class).ping().blockingFirst().string());
        // Returning null for a Call return type means the factory declines it, and Retrofit falls
        // through to the next factory.
        assertNull(new ResponseCallAdapterFactory().get(
                Api.class.getMethod("plain").getGenericReturnType(), new Annotation[0], retrofit));
    }
}
