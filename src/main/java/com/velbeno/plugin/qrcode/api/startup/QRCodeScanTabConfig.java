package com.velbeno.plugin.qrcode.api.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The scan page's tabs from the start-up config: each tab's type and the time window it shows in.
 */
public class QRCodeScanTabConfig implements Serializable {
    @SerializedName("configs")
    public List<TabItem> mConfigs;

    public static class TabItem implements Serializable {
        @SerializedName("type")
        public String mType;
        @SerializedName("startTime")
        public long mStartTime;
        @SerializedName("endTime")
        public long mEndTime;
    }
}
