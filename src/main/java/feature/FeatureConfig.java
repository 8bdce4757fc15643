package feature;

import com.google.gson.JsonObject;

/** The feature part of the key config: the DNS resolve config. */
public class FeatureConfig {
    public JsonObject mResolveConfig;
}
