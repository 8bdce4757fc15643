package scoring.model;

import com.google.gson.annotations.SerializedName;

/**
 * The score that a policy config gives one kind of phone.
 */
public class PhoneScoreConfig {
    @SerializedName("score")
    public int score;

    public int getScore() {
        return score;
    }
}
