package com.kwai.feature.component.photofeatures.reward.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer for the reward panel: its coin levels, and for each level the gift counts
 * offered and the messages to pick from.
 */
public class RewardPanelInfoResponse implements Serializable {
    @SerializedName("panelInfo")
    public PanelInfo mPanelInfo;

    public static class PanelInfo implements Serializable {
        @SerializedName("ksCoinLevels")
        public List<KsCoinLevel> mKsCoinLevels;

        /** True when some level offers at least one gift count. */
        public boolean hasGiftNumOptions() {
            if (mKsCoinLevels == null) {
                return false;
            }
            for (KsCoinLevel level : mKsCoinLevels) {
                if (level != null && level.mGiftNumOptions != null && !level.mGiftNumOptions.isEmpty()) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class KsCoinLevel implements Serializable {
        /** The coins one gift of this level costs, and the coins of it the subsidy pays. */
        @SerializedName("ksCoin")
        public int mKsCoin;
        @SerializedName("subsidyCoin")
        public int mSubsidyCoin;
        @SerializedName("giftNumOptions")
        public List<GiftNumOption> mGiftNumOptions;
        @SerializedName("message")
        public List<String> mMessage;
    }

    public static class GiftNumOption implements Serializable {
        @SerializedName("giftNum")
        public int mGiftNum;
    }
}
