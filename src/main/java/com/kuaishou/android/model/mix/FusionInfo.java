package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A video joined from several clips; its length wins over the plain video's.
 */
public class FusionInfo implements Serializable {

    @SerializedName("duration")
    public long mDuration;
}
