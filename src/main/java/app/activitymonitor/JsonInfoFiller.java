package app.activitymonitor;

import com.google.gson.JsonObject;

/** Adds its own fields to a report's JSON. */
public interface JsonInfoFiller {
    void fill(JsonObject json);
}
