package logging;

import android.util.Log;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Writes the account flow's log lines under a category, parameters as one JSON object.
 */
public final class AccountLogWriter {

    private AccountLogWriter() {
    }

    public static void write(String message, String category) {
        Log.i(category, message);
    }

    public static void writeParams(String message, Map<String, Object> params, String category) {
        Log.i(category, message + " " + new Gson().toJson(params));
    }
}
