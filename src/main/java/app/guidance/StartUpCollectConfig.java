/*
 * Serializable guidance settings parsed from the "buttonGuidance" object: the user groups to
 * collect, an idle-day count and a bubble text. GuidanceConfigPersister stores it as JSON under
 * "buttonGuidanceSetting".
 */
package app.guidance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StartUpCollectConfig implements Serializable {

    /**
     * 是否收集新用户
     */
    @SerializedName("collectNewUser")
    public boolean mCollectNewUser;
    /**
     * x 天无操作
     */
    @SerializedName("xDaysNoActions")
    public int mXDaysNoActions;
    /**
     * 低频用户
     */
    @SerializedName("lowFrequencyUser")
    public boolean mLowFrequencyUser;

    /**
     * bubble
     */
    @SerializedName("bubbleText")
    public String mBubbleText;

    public static final long serialVersionUID = 6524066231347628707L;
}
