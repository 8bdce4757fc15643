package feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A feed's VIP part: whether the photo is for VIP users.
 */
public class CoronaFeedVipInfo implements Serializable {

    @SerializedName("vipPhoto")
    public boolean vipPhoto;
}
