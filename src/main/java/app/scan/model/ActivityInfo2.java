/*
 * Serializable model of an activity, whose fields Gson fills from the JSON keys named in each
 * SerializedName: text, masking image and icon URL lists, raw business JSON, activity and model
 * ids, and tips.
 */
package app.scan.model;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

public class ActivityInfo2 implements Serializable {
    /**
     * Fixed so that Java serialization stays compatible when fields change.
     */
    public static final long serialVersionUID = 2371397714482918599L;

    /**
     * 活动文案
     */
    @SerializedName("activityText")
    public String mActivityText;

    /**
     * 蒙层图片
     */
    @SerializedName("maskingImage")
    public List<CDNUrl> mMaskImageUrl;

    @SerializedName("bizInfoJson")
    public JsonObject mBizInfoJson;

    @SerializedName("activityId")
    public String mActivityId;

    @SerializedName("modelId")
    public String mModelId;

    @SerializedName("activityIcon")
    public List<CDNUrl> mActivityIcon;

    @SerializedName("tips")
    public String mTips;
}
