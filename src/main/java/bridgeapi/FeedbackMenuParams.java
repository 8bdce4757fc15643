/*
 * Gson fills a feedback menu's title, icon and scene, each under its SerializedName key, and
 * toString prints all three.
 */
package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class FeedbackMenuParams implements Serializable {
    /**
     * The JSON key spells FeedBack with a capital B; renaming the key breaks parsing.
     */
    @SerializedName("feedBackMenuTitle")
    public String mFeedBackMenuTitle;
    @SerializedName("feedbackIcon")
    public String mFeedbackIcon;
    @SerializedName("scene")
    public String mScene;

    @Override
    public String toString() {
        return "FeedbackMenuParams{mFeedBackMenuTitle=" + mFeedBackMenuTitle + ", mFeedbackIcon=" + mFeedbackIcon + ", mScene=" + mScene + "}";
    }
}
