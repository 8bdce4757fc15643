/*
 * Validates a JSONObject, builds RequestData from it, supplies non-null request headers and
 * receives failure messages as strings.
 */
package app.callback3;

import requestdata.RequestData;

import java.util.Map;

import org.json.JSONObject;

import androidx.annotation.NonNull;

public interface RequestHandler {
    boolean isValid(@NonNull JSONObject obj);

    void onFailure(String e);

    @NonNull
    Map<String,String> getHeaders();

    RequestData buildRequest(@NonNull JSONObject obj);
}
