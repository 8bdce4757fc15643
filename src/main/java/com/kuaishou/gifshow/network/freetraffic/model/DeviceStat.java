package com.kuaishou.gifshow.network.freetraffic.model;

import com.google.gson.annotations.SerializedName;

/** The carrier's answer about this device: its free-traffic type and the mobile cipher. */
public class DeviceStat {
    @SerializedName("freeTrafficType")
    public String mCalveLioType;
    @SerializedName("mobileCipher")
    public String mMobileCipher;
    @SerializedName("productType")
    public int mProductType;
    @SerializedName("createdTime")
    public long mCreatedTime;
}
