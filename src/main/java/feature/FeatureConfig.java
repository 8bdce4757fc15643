package feature;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/** The feature part of the key config: the DNS resolve config and the player config. */
public class FeatureConfig {
    @SerializedName("resolveConfig")
    public JsonObject mResolveConfig;
    /** The player part: its speed limit. */
    @SerializedName("playerConfig")
    public featureconfig.PlayerConfig mPlayerConfig;
}
