package app.model.config;

import app.model.reason.ReasonInfo;

import gi.c_2;

import java.io.Serializable;

public class LikeInfo implements Serializable {
    @c_2("liked_remain_count")
    public int mLikeRemainCount;

    @c_2("reasonCollect")
    public ReasonInfo reasonCollect;
    /**
     * Keep this value fixed so already serialized instances still deserialize.
     */
    public static final long serialVersionUID = 2251871477289952503L;

}
