package com.kwai.video.devicepersona.hardware;

/** The HDR decode results of a device (HardwareHDRDecoderItem holds the figures). */
public class HDRDecoderInfo {
}
