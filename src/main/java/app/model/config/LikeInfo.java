/*
 * Serializable like settings read by Gson, mapping liked_remain_count to an int count and
 * reasonCollect to a ReasonInfo, with a fixed serialVersionUID so Java serialization stays
 * compatible.
 */
package app.model.config;

import app.model.reason.ReasonInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LikeInfo implements Serializable {
    @SerializedName("liked_remain_count")
    public int mLikeRemainCount;

    @SerializedName("reasonCollect")
    public ReasonInfo reasonCollect;
    public static final long serialVersionUID = 2251871477289952503L;

}
