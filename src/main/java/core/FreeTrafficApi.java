package core;

import com.google.gson.reflect.TypeToken;
import com.kuaishou.gifshow.network.degrade.RequestTiming;

import java.util.HashMap;
import java.util.Map;

import app.gson.GsonRegistry;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import response.ActivateResponse;
import response.ApiResponse;

/**
 * The free-traffic server's activate call: a form POST to n/freeTraffic/activate on the host set
 * by the setting llmerchant.freeTrafficHost (system property), by default this machine. The call
 * runs on the IO pool and answers on the main thread.
 */
public class FreeTrafficApi {
    private final OkHttpClient client = new OkHttpClient();

    /** The activate call's form from the request's JSON; callers may add to it. */
    public Observable<Map<String, String>> request(String json, RequestTiming timing) {
        Map<String, String> form = new HashMap<>();
        form.put("params", json);
        return Observable.just(form);
    }

    public Observable<ApiResponse<ActivateResponse>> requestActivate(Map<String, String> form) {
        return Observable.fromCallable(() -> {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> entry : form.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
            String host = System.getProperty("llmerchant.freeTrafficHost", "http://127.0.0.1:8080/");
            Request request = new Request.Builder().url(host + "n/freeTraffic/activate").post(body.build()).build();
            try (Response response = client.newCall(request).execute()) {
                Map<String, Object> reply = GsonRegistry.kwaiGson.fromJson(response.body().string(),
                        new TypeToken<Map<String, Object>>() {}.getType());
                ActivateResponse data = GsonRegistry.kwaiGson.fromJson(GsonRegistry.kwaiGson.toJson(reply), ActivateResponse.class);
                Object result = reply.get("result");
                return new ApiResponse<>(data, result instanceof Number ? ((Number) result).intValue() : 0,
                        (String) reply.get("error_msg"));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
