package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How many times a photo was shared to followers.
 */
public class ShareToFollowModel implements Serializable {

    @SerializedName("count")
    public int mCount;
}
