/*
 * Helpers for bridge handlers; parseJsonArg turns a JSON argument string into a typed object using
 * the shared Gson registry.
 */
package bridge.js;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonSyntaxException;

import app.gson.GsonRegistry;
import app.logging.CommercialLogger;

public final class BridgeUtils {

    public static void clear(BridgeHandler handler) {
        // Default implementation does nothing
    }

    /**
     * Returns null in two cases: for a null or empty string, without touching the callback, and
     * for malformed JSON, after logging a warning and reporting error -1 with the parse message.
     */
    public static <T> T parseJsonArg(BridgeHandler handler, String jsonArgStr,
                                     @NonNull Class<T> targetClazz, BridgeCallback callback) {
        if (TextUtils.isEmpty(jsonArgStr)) {
            return null;
        }
        try {
            return GsonRegistry.kwaiGson.fromJson(jsonArgStr, targetClazz);
        } catch (JsonSyntaxException e) {
            CommercialLogger.getInstance().warn("BridgeHandler", "handleJsCall error: " + e);
            callback.onError(-1, e.getMessage());
            return null;
        }
    }

}
