package com.kwai.video.devicepersona.benchmark;

import com.kwai.video.devicepersona.hardware.HardwareDecoderItem;

/** A decoder's measured capabilities under the two decode paths, mcs and mcbb. */
public abstract class BaseDecoderItem {
    public abstract HardwareDecoderItem.HardwareDecodeItem getMcsItem();

    public abstract HardwareDecoderItem.HardwareDecodeItem getMcbbItem();
}
