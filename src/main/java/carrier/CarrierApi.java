/*
 * Both calls wrap a blocking OkHttp request in fromCallable, so nothing is sent until a subscriber
 * arrives. A reply is then parsed by call() into an ApiResponse that carries the mapped value, the
 * result code and the error message.
 */
package carrier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.Map;

import app.gson.GsonRegistry;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import request.ActiveRequestInfo;
import response.ApiResponse;

/**
 * The free-traffic server's carrier calls, on the host set by the setting llmerchant.freeTrafficHost
 * (system property), by default this machine: n/freeTraffic/activeRequest gives the carrier request
 * of a product, n/freeTraffic/activeReport takes its result. Calls run on the IO pool; a report
 * answers on the main thread.
 */
public class CarrierApi {
    /**
     * One client is shared by both calls, and with it its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    public Observable<ApiResponse<ActiveRequestInfo>> fetchActiveRequest(int productType) {
        // The URL, host included, is built at subscription time, e.g. productType 3 gives
        // ".../n/freeTraffic/activeRequest?productType=3". With no observeOn, the value arrives on
        // an IO thread.
        return Observable.fromCallable(() -> this.<ActiveRequestInfo>call(
                new Request.Builder().url(host() + "n/freeTraffic/activeRequest?productType=" + productType).build(),
                ActiveRequestInfo.class)).subscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse<JsonObject>> reportActiveResult(Map<String, String> form) {
        return Observable.fromCallable(() -> {
            FormBody.Builder body = new FormBody.Builder();
            // Each map entry becomes one form field, in the map's iteration order.
            for (Map.Entry<String, String> entry : form.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
            return this.<JsonObject>call(new Request.Builder().url(host() + "n/freeTraffic/activeReport")
                    .post(body.build()).build(), JsonObject.class);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static String host() {
        return System.getProperty("llmerchant.freeTrafficHost", "http://127.0.0.1:8080/");
    }

    private <T> ApiResponse<T> call(Request request, Type type) throws Exception {
        // try-with-resources closes the response once the body has been read, on success or on a
        // throw.
        try (Response response = client.newCall(request).execute()) {
            // The HTTP status is not checked; a body that is not a JSON object throws, and
            // fromCallable turns that into onError.
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // A missing "result" becomes 0 and a missing "error_msg" becomes null, e.g.
            // {"result":1} gives result 1 and message null.
            int result = reply.has("result") ? reply.get("result").getAsInt() : 0;
            String message = reply.has("error_msg") ? reply.get("error_msg").getAsString() : null;
            // The whole reply object, not a nested field, is mapped to the requested type.
            return new ApiResponse<>(GsonRegistry.kwaiGson.fromJson(reply, type), result, message);
        }
    }
}
