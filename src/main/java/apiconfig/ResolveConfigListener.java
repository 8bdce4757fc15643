package apiconfig;

import com.google.gson.JsonObject;

/** Told of each resolve config that a new key config carries (APIConfig.Companion). */
public interface ResolveConfigListener {
    void onResolveConfigChanged(JsonObject resolveConfig);
}
