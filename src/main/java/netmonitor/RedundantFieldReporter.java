/*
 * Response consumer that, once per endpoint path, finds the JSON keys of an ApiResponse that its
 * parsed body does not use and logs them. accept needs raw JSON, a body and a request path, and it
 * records the path in the shared collectedPaths. It runs collectRedundantFields from the top-level
 * object with a fresh counter and logs a collect_social_redundancy_field event when the count
 * exceeds the configured threshold.
 */
package netmonitor;

import androidx.collection.ArraySet;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Objects;

import logging.EventLogger;

import response.ApiResponse;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class RedundantFieldReporter implements Consumer<Object> {

    @Nullable
    public Call<Object> retrofitCall;

    /**
     * The call supplies the request path; if PatchProxy handles construction, retrofitCall stays
     * null and accept logs nothing.
     */
    public RedundantFieldReporter(@Nullable Call<Object> call) {
        if (PatchProxy.applyVoidOneRefs(call, this, RedundantFieldReporter.class, "1")) {
            return;
        }
        this.retrofitCall = call;
    }


    @Override
    public void accept(@Nullable Object value) throws IllegalAccessException {
        // A value that is not an ApiResponse, or any missing piece below, ends the check without
        // logging.
        if (!PatchProxy.applyVoidOneRefs(value, this, RedundantFieldReporter.class, "2") && (value instanceof ApiResponse)) {
            ApiResponse apiResponse = (ApiResponse) value;
            JsonElement responseJson = apiResponse.rawJson();
            if (responseJson == null) {
                return;
            }
            Object businessObj = apiResponse.body();
            if (businessObj == null) {
                return;
            }

            Call<Object> retrofitCall = this.retrofitCall;
            if (retrofitCall == null) {
                return;
            }
            Request request = retrofitCall.request();
            if (request == null) {
                return;
            }
            HttpUrl url = request.url();
            if (url == null) {
                return;
            }
            String path = url.encodedPath();
            if (path == null) {
                return;
            }
            ApiRedundancyFieldCollectManager manager = ApiRedundancyFieldCollectManager.INSTANCE;
            Objects.requireNonNull(manager);
            // This hook belongs to the manager's entry point; when it handles the call, nothing
            // below runs.
            if (PatchProxy.applyVoidThreeRefs(path, responseJson, businessObj, manager, ApiRedundancyFieldCollectManager.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(responseJson, "json");
            Intrinsics.checkNotNullParameter(businessObj, "businessObj");
            // String and Void bodies carry no fields to compare.
            if (businessObj instanceof String || businessObj instanceof Void) {
                return;
            }
            // Each path is checked only once
            HashSet<String> collectedPaths = ApiRedundancyFieldCollectManager.collectedPaths;
            if (collectedPaths.contains(path)) {
                return;
            }
            // The path is marked before the object check, so a path whose first response is not a
            // JSON object is never examined again.
            collectedPaths.add(path);
            if (!responseJson.isJsonObject()) {
                return;
            }
            // Counts keys that did match fields across the whole recursion; it feeds the rate
            // below.
            KrnHub counter = new KrnHub(0);
            JsonObject jsonObject = responseJson.getAsJsonObject();
            Intrinsics.checkNotNullExpressionValue(jsonObject, "getAsJsonObject(...)");
            ArraySet<String> fields = manager.collectRedundantFields(null, businessObj, jsonObject, counter);
            int size = fields.size();
            RedundancyConfig config = ApiRedundancyFieldCollectManager.config;
            // With a null config the threshold is 0, so any non-empty set is logged.
            if (size > (config != null ? config.threshold : 0)) {
                Pair[] params = new Pair[4];
                params[0] = TuplesKt.to("path", path);
                Object patchResult = PatchProxy.applyOneRefs(fields, manager, ApiRedundancyFieldCollectManager.class, "7");
                String joinedFields;
                if (patchResult != PatchProxyResult.class) {
                    joinedFields = (String) patchResult;
                } else {
                    // Fields are joined with commas in the set's index order; the capacity is only
                    // a sizing guess of 14 characters per field.
                    StringBuilder builder = new StringBuilder(fields.size() * 14);
                    int fieldCount = fields.size();
                    for (int i = 0; i < fieldCount; i++) {
                        if (i > 0) {
                            builder.append(",");
                        }
                        builder.append(fields.valueAt(i));
                    }
                    joinedFields = builder.toString();
                    Intrinsics.checkNotNullExpressionValue(joinedFields, "toString(...)");
                }
                params[1] = TuplesKt.to("fields", joinedFields);
                params[2] = TuplesKt.to("num", fields.size());
                // Share of redundant keys among all keys looked at, e.g. 3 redundant and 9 matched
                // give 3 / 12 = 0.25.
                params[3] = TuplesKt.to("rate", fields.size() * 1.0F / (counter.matchedCount + fields.size()));
                EventLogger.logEvent("collect_social_redundancy_field", MapsKt.hashMapOf(params), null, null, 12, null);
            }
        }
    }
}
