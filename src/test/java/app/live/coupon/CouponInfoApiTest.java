/*
 * Builds the coupon API through the network factory against a client whose interceptor answers
 * locally. It then checks that fetching coupon info sends a POST to the coupon path under the base
 * URL. It also checks that the JSON reply is read as a successful envelope whose body holds the
 * coupon field.
 */
package app.live.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwai.framework.network.BaseNetworkConfig;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import network.FactoryRegistry;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import response.ApiResponse;

@RunWith(RobolectricTestRunner.class)
public class CouponInfoApiTest {
  @Test
  public void postsToTheCouponPathAndReadsTheEnvelope() {
    List<String> seen = new ArrayList<>();
    // The second argument is RxJava's trampoline scheduler, which runs queued work on the calling
    // thread.
    BaseNetworkConfig config = new BaseNetworkConfig(null, Schedulers.trampoline()) {
      @Override public String getBaseUrl() { return "https://live.test/rest/"; }
      @Override public OkHttpClient createClient() {
        // The test's server: answers every request with one coupon reply.
        return new OkHttpClient.Builder().addInterceptor(chain -> {
          // Records the method and encoded path of each request; the path keeps the base URL's
          // /rest/ prefix.
          seen.add(chain.request().method() + " " + chain.request().url().encodedPath());
          return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
              .body(ResponseBody.create(MediaType.get("application/json"), "{\"result\":1,\"coupon\":\"c1\"}")).build();
        }).build();
      }
    };
    TestObserver<ApiResponse<Object>> observer = FactoryRegistry.create(config, CouponInfoApi.class).fetchCouponInfo().test();
    // Drains the main looper in case the reply is delivered there.
    shadowOf(Looper.getMainLooper()).idle();
    ApiResponse<Object> reply = observer.values().get(0);
    assertEquals("POST /rest/n/live/fansTop/cover/coupon/info", seen.get(0));
    assertTrue(reply.isSuccess());
    // The body is read as a map, with the coupon field c1 from the canned reply.
    assertEquals("c1", ((Map<?, ?>) reply.body()).get("coupon"));
  }
}
