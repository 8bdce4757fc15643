/*
 * Data holder that Gson fills from JSON, each field mapped to the key in its @SerializedName, so a
 * field can be renamed freely but its key must keep matching the incoming JSON.
 */
package app.trigger;

import com.google.gson.annotations.SerializedName;

public class ActionTriggerConfig {

    @SerializedName("triggerDelay")
    public int mTriggerDelay;
    @SerializedName("foregroundDuration")
    public long mForegroundDuration;
    @SerializedName("actionLike")
    public int mActionLike;
    @SerializedName("actionFollow")
    public int mActionFollow;
    @SerializedName("actionCollect")
    public int mActionCollect;
    @SerializedName("actionPostPhoto")
    public int mActionPostPhoto;
    @SerializedName("actionPay")
    public int mActionPay;

    @SerializedName("enableDateTrigger")
    public boolean mEnableDateTrigger;
}
