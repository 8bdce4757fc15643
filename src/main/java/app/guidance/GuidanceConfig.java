/*
 * Gson holder whose "buttonGuidance" object is parsed into a StartUpCollectConfig.
 */
package app.guidance;

import com.google.gson.annotations.SerializedName;

public class GuidanceConfig {
    @SerializedName("buttonGuidance")
    public StartUpCollectConfig mStartUpCollectConfig;
}
