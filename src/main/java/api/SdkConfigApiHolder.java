package api;

import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.network.AzerothApiRequester;

import java.util.Map;

import app.network.callback.ApiCallback;
import azeroth.AzerothHolder;
import io.reactivex.Observable;

/**
 * The middleware's SDK-config API: one request (route ZT, rest/zt/azeroth/sdk/config) that
 * answers every SDK's config as one JSON object.
 */
public final class SdkConfigApiHolder {
    public static final SdkConfigApi service = new SdkConfigApi();

    private SdkConfigApiHolder() {
    }

    public static final class SdkConfigApi {
        /** The config for the given parameters; emits once, or fails with the request's error. */
        public Observable<JsonObject> getSdkConfig(Map<String, String> params) {
            return Observable.create(emitter -> AzerothHolder.get().newBuilder("azeroth").build()
                    .request("sdk/config", "POST", params, null, null, JsonObject.class, new ApiCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            emitter.onNext(data == null ? new JsonObject() : (JsonObject) data);
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            emitter.tryOnError(throwable);
                        }
                    }));
        }
    }
}
