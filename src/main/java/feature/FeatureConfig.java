package feature;

import com.google.gson.JsonObject;

/** The feature part of the key config: the DNS resolve config and the player config. */
public class FeatureConfig {
    public JsonObject mResolveConfig;
    /** The player part: its speed limit. */
    public featureconfig.PlayerConfig mPlayerConfig;
}
