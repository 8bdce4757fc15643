/*
 * create joins three nested helpers into one Retrofit instance. ParamsInterceptor rewrites each
 * outgoing request, ApiResponseConverterFactory turns replies whose declared type is ApiResponse
 * into that wrapper, and MainThreadCallAdapterFactory wraps the scheduler-bound Rx adapter so
 * Observable results are observed on the main thread. The interceptor uses sign, which callers can
 * also call on its own. The only shared state is the static Gson, used both by the fallback
 * converter and for ApiResponse bodies.
 */
package network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.framework.network.BaseNetworkConfig;
import com.velbeno.retrofit.RetrofitConfig;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.ResponseBody;
import response.ApiResponse;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import netmonitor.NetClientExceptionReporter;
import netmonitor.RedundantFieldReporter;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import servicefactory.RequestParamsProvider;

/**
 * Builds a Retrofit client of an API interface from a BaseNetworkConfig. Every request gets the
 * config's common query params and, for form posts, the provider's params plus a "sig" field:
 * the SHA-256 of the sorted form fields and query params. The provider's signed keys also go
 * out as headers. While an online trace runs, each request is marked in it (TraceInterceptor).
 * Requests run on the config's scheduler and deliver on the main thread.
 */
public final class FactoryRegistry {
    /**
     * One Gson for the process, so the fallback converter and ApiResponse bodies use the same
     * instance.
     */
    private static final Gson GSON = new Gson();

    private FactoryRegistry() {
    }

    /**
     * Builds a new Retrofit, and so a new OkHttp client, on every call; a caller that needs
     * several services can call create(config) once and reuse the result.
     */
    public static <T> T create(BaseNetworkConfig config, Class<T> api) {
        return create(config).create(api);
    }

    public static Retrofit create(BaseNetworkConfig config) {
        RetrofitConfig.ParamsProcessor processor = config.createParamsFactory();
        RequestParamsProvider provider = config.createParamsProvider();
        // OkHttp runs application interceptors in the order they are added, so params are added
        // and signed before the trace interceptor and the config's own interceptor see the
        // request; moving the extra interceptor ahead would show it the unsigned request.
        okhttp3.OkHttpClient.Builder client = config.createClient().newBuilder()
                .addInterceptor(new ParamsInterceptor(processor, provider))
                .addInterceptor(com.kwai.performance.fluency.trace.monitor.TraceInterceptor.INSTANCE);
        // The config's interceptor is optional; null adds nothing.
        Interceptor extra = config.createInterceptor();
        if (extra != null) {
            client.addInterceptor(extra);
        }
        // Retrofit asks converter factories in order and takes the first that answers. ApiResponse
        // replies go to ApiResponseConverterFactory and strings and primitives to the scalars
        // converter. Everything else falls through to Gson, which accepts any type and so must
        // stay last.
        return new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(client.build())
                .addConverterFactory(new ApiResponseConverterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(new MainThreadCallAdapterFactory(
                        RxJava2CallAdapterFactory.createWithScheduler(config.getScheduler())))
                .build();
    }

    /** Signature over the given params, in key order: sha256("k1=v1&k2=v2..."). */
    public static String sign(Map<String, String> params) {
        // TreeMap orders the entries by key whatever map is passed in; e.g. {b=2, a=1, c=null}
        // becomes "a=1&b=2&c=" before hashing.
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        try {
            // The UTF-8 bytes are hashed and each digest byte is printed as two lower-case hex
            // digits, giving 64 characters.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // A missing algorithm or any other failure surfaces as an unchecked
            // IllegalStateException instead of a signature.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Rewrites each request before it goes out; a request that is not a form post only gets the
     * common query params, and the provider is never asked.
     */
    static final class ParamsInterceptor implements Interceptor {
        private final RetrofitConfig.ParamsProcessor mProcessor;
        private final RequestParamsProvider mProvider;

        ParamsInterceptor(RetrofitConfig.ParamsProcessor processor, RequestParamsProvider provider) {
            mProcessor = processor;
            mProvider = provider;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The processor fills a sorted map; with no processor the URL stays as it is and the
            // signature covers the form fields alone.
            Map<String, String> common = new TreeMap<>();
            if (mProcessor != null) {
                mProcessor.addCommonParams(common);
            }
            Map<String, String> query = new TreeMap<>();
            HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<String, String> e : common.entrySet()) {
                if (e.getValue() != null) {
                    // setQueryParameter replaces any value the URL already had for that key; null
                    // values are skipped, so neither the URL nor the signature carries them.
                    url.setQueryParameter(e.getKey(), e.getValue());
                    query.put(e.getKey(), e.getValue());
                }
            }
            Request.Builder builder = request.newBuilder().url(url.build());
            // Only form bodies are signed, and only when a provider exists; other bodies, and
            // requests with no body, pass on with just the query params.
            if (request.body() instanceof FormBody && mProvider != null) {
                FormBody form = (FormBody) request.body();
                Map<String, String> fields = new TreeMap<>();
                for (int i = 0; i < form.size(); i++) {
                    fields.put(form.name(i), form.value(i));
                }
                // Only keys listed as signed headers that have a value are copied into headers;
                // such a key is also added as a form field below.
                Map<String, String> provided = mProvider.getCommonParams(request);
                for (String key : mProvider.getSignedHeaderKeys()) {
                    if (provided.get(key) != null) {
                        builder.header(key, provided.get(key));
                    }
                }
                // Provider params never overwrite a field the caller already put in the form.
                for (Map.Entry<String, String> e : provided.entrySet()) {
                    if (e.getValue() != null && !fields.containsKey(e.getKey())) {
                        fields.put(e.getKey(), e.getValue());
                    }
                }
                // Query params are laid over the form fields, so on a shared key the signed value
                // is the query's while the form keeps its own; e.g. form a=1 and query a=2 sign
                // "a=2".
                Map<String, String> toSign = new TreeMap<>(fields);
                toSign.putAll(query);
                FormBody.Builder body = new FormBody.Builder();
                for (Map.Entry<String, String> e : fields.entrySet()) {
                    body.add(e.getKey(), e.getValue());
                }
                // The body is rebuilt in key order, not the caller's order, with "sig" added last,
                // and the request keeps its original method, e.g. POST.
                body.add("sig", sign(toSign));
                builder.method(request.method(), body.build());
            }
            return chain.proceed(builder.build());
        }
    }

    /** Delivers the Rx results of a call on the main thread. */
    static final class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        private final CallAdapter.Factory mDelegate;

        MainThreadCallAdapterFactory(CallAdapter.Factory delegate) {
            mDelegate = delegate;
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // A null from the delegate is passed back so Retrofit tries other factories. Only
            // Observable return types are wrapped; Single, Completable and the rest come back
            // untouched and are not moved to the main thread.
            CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) mDelegate.get(returnType, annotations, retrofit);
            if (adapter == null || getRawType(returnType) != Observable.class) {
                return adapter;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    // Each reply is checked, once per path, for JSON fields that its model leaves unread;
                    // each failure other than a lost connection or a server error code is reported.
                    return ((Observable<?>) adapter.adapt(call)).doOnNext(new RedundantFieldReporter(call))
                            .doOnError(new NetClientExceptionReporter(call))
                            .observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    }

    /** Reads a reply into ApiResponse: code from "result", message from "error_msg", body from the whole JSON. */
    static final class ApiResponseConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null makes Retrofit try the next converter factory.
            if (getRawType(type) != ApiResponse.class) {
                return null;
            }
            // A raw ApiResponse with no type argument reads its body as Object.
            Type bodyType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            return value -> {
                try {
                    JsonElement json = JsonParser.parseString(value.string());
                    JsonObject object = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
                    // A reply that is not a JSON object gets code 0 and no message, yet its body
                    // is still read from the whole JSON. A "result" that cannot be read as an int
                    // makes getAsInt throw.
                    int code = object.has("result") ? object.get("result").getAsInt() : 0;
                    String message = object.has("error_msg") && !object.get("error_msg").isJsonNull()
                            ? object.get("error_msg").getAsString() : null;
                    ApiResponse<Object> response = new ApiResponse<>(GSON.fromJson(json, bodyType), code, message);
                    response.setRawJson(json);
                    return response;
                } finally {
                    // The response body is closed whether parsing succeeds or throws.
                    value.close();
                }
            };
        }
    }
}
