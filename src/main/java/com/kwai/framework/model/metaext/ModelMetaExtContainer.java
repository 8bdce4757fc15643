package com.kwai.framework.model.metaext;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The extra (meta-ext) data that rides along with a model: one JSON object plus JSON values by
 * key, cached so that the model can be written to and read back from a Parcel.
 */
public class ModelMetaExtContainer {

    private JsonObject cachedJsonObject;

    private Map<String, JsonElement> cachedJsonMap;

    /** The caches are the container's state itself, so there is nothing to bring up to date. */
    public void runDiffIfNeededInCurrentThread() {
    }

    public JsonObject getCachedJsonObject() {
        return cachedJsonObject;
    }

    public void setCachedJsonObject(JsonObject jsonObject) {
        this.cachedJsonObject = jsonObject;
    }

    public Map<String, JsonElement> getCachedJsonMap() {
        return cachedJsonMap;
    }

    public void setCachedJsonMap(Map<String, JsonElement> jsonMap) {
        this.cachedJsonMap = jsonMap;
    }
}
