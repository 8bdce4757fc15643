/*
 * Gson-mapped holder for negative-feedback config. Each @SerializedName gives the JSON key a field
 * maps to, and NegativeFeedbackConfigSaver stores all four fields.
 */
package feed.negative.config;

import com.google.gson.annotations.SerializedName;
import com.kwai.component.photo.reduce.model.NegativeFeedbackConfig;
import com.velbeno.gifshow.model.config.FeedNegativeFeedback;

import live.LiveAggregateNegativeFeedbackConfig;

public final class FeedConfigHolder {

    @SerializedName("negativeFeedbackConfigMap")
    public NegativeFeedbackConfig mNegativeFeedbackConfigMap;

    @SerializedName("feedNegativeFeedback")
    public FeedNegativeFeedback mFeedNegativeFeedback;

    @SerializedName("followPageNegativeFeedbackConfig")
    public FeedNegativeFeedback mFollowPageNegativeFeedback;

    /**
     * Read from the JSON key negativeFeedback, but stored by the saver under
     * LiveAggregateNagativeFeedBackConfig.
     */
    @SerializedName("negativeFeedback")
    public LiveAggregateNegativeFeedbackConfig mLiveAggregateNagativeFeedBackConfig;
}
