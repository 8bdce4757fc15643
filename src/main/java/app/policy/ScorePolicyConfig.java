package app.policy;

import com.google.gson.annotations.SerializedName;

import scoring.model.PhoneScoreConfig;

/**
 * The phone-score policy's config: the score of low-end phones and of all others; either may be
 * left out.
 */
public class ScorePolicyConfig {
    @SerializedName("lowPhone")
    public PhoneScoreConfig lowPhone;
    @SerializedName("otherPhone")
    public PhoneScoreConfig otherPhone;

    public PhoneScoreConfig getLowPhone() {
        return lowPhone;
    }

    public PhoneScoreConfig getOtherPhone() {
        return otherPhone;
    }
}
