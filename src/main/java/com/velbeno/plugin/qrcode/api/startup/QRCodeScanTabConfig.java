package com.velbeno.plugin.qrcode.api.startup;

import java.io.Serializable;
import java.util.List;

/**
 * The scan page's tabs from the start-up config: each tab's type and the time window it shows in.
 */
public class QRCodeScanTabConfig implements Serializable {
    public List<TabItem> mConfigs;

    public static class TabItem implements Serializable {
        public String mType;
        public long mStartTime;
        public long mEndTime;
    }
}
