package matrix.api;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Where the wake SDK hands its statistics events, and asks for them to be flushed.
 */
public interface StatsListener {
    void flush();

    void report(Context context, String eventId, JsonObject json, float sampleRatio);
}
