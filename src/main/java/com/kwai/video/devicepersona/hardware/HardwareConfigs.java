package com.kwai.video.devicepersona.hardware;

import com.google.gson.annotations.SerializedName;

/** The device's measured hardware capabilities, as the device persona config carries them. */
public class HardwareConfigs {
    @SerializedName("hardwareDecoder")
    public HardwareDecoderItem hardwareDecoder;
    @SerializedName("hardwareEncoder")
    public HardwareEncoder hardwareEncoder;
    @SerializedName("hdrDecoder")
    public HardwareHDRDecoderItem hdrDecoder;
    @SerializedName("operatingRateEncoder")
    public HardwareOperatingRateEncoder operatingRateEncoder;
    @SerializedName("npu")
    public NpuItem npu;
}
