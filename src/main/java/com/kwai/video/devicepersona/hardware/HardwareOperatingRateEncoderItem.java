package com.kwai.video.devicepersona.hardware;

import com.google.gson.annotations.SerializedName;

/** One encoder slot's result when run at a raised operating rate. */
public class HardwareOperatingRateEncoderItem {
    @SerializedName("errorCode")
    public int errorCode;
    @SerializedName("operatingRate")
    public int operatingRate;
    @SerializedName("speed")
    public double speed;
}
