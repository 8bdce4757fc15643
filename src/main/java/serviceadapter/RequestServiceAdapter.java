/*
 * Turns each KSK request into an OkHttp call on the KOP Retrofit client. It builds the URL from
 * the base URL, puts the params in the query or a form body, and reports the outcome to the
 * callback asynchronously. A bad path, an I/O failure or an unreadable body gives error code -1. A
 * non-success HTTP status gives its own code, with the body as the message.
 */
package serviceadapter;

import com.kwai.kop.pecan.model.KskError;
import com.kwai.kop.pecan.service.bridge.ServiceCallback;

import java.io.IOException;
import java.util.Map;

import kop.download.ApiServiceProvider;
import ksk.service.KskRequestService2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * Sends the KSK asset manager's requests on the KOP api client: the path against its base url,
 * params as the query (GET) or a form (other methods); the body or the failure goes to the callback.
 */
public final class RequestServiceAdapter implements KskRequestService2 {
    public final ApiServiceProvider provider;

    public RequestServiceAdapter(ApiServiceProvider provider) {
        this.provider = provider;
    }

    @Override
    public void request(String path, String method, Map<String, String> params, ServiceCallback callback) {
        Retrofit retrofit = provider.getApiService();
        // Follows relative URL rules. With a base ending in /api/, the path "x" gives /api/x, but
        // "/x" replaces the base path. A path that cannot be resolved gives null.
        HttpUrl url = retrofit.baseUrl().resolve(path);
        if (url == null) {
            callback.onCompleted(null, new KskError(-1, "bad request path: " + path));
            return;
        }
        Request.Builder builder = new Request.Builder();
        // The method name is compared without regard to case, so "get" also sends the params as
        // query parameters.
        if ("GET".equalsIgnoreCase(method)) {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(query.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            // Other methods always get a form body, even an empty one, and the name is upper-cased
            // so OkHttp accepts it.
            builder.url(url).method(method.toUpperCase(), form.build());
        }
        // Uses the Retrofit client's raw OkHttp call factory, so this client's interceptors still
        // run but no Retrofit converter does. With enqueue, the callback runs on an OkHttp worker
        // thread, not the main thread.
        retrofit.callFactory().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onCompleted(null, new KskError(-1, String.valueOf(e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // Reads the whole body into a string first, so error replies also carry their
                    // text. A missing body counts as "".
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    callback.onCompleted(null, new KskError(-1, String.valueOf(e)));
                    return;
                }
                if (response.isSuccessful()) {
                    callback.onCompleted(body, null);
                } else {
                    // The HTTP status becomes the error code, so a 404 reply gives KskError(404,
                    // body).
                    callback.onCompleted(null, new KskError(response.code(), body));
                }
            }
        });
    }
}
