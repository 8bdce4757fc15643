/*
 * Holds emotion search settings that Gson fills from the JSON keys named in each SerializedName
 * annotation.
 */
package app.emotion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmotionSearchConfig implements Serializable {

    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = -9034866648122393010L;

    @SerializedName("emotionQuickSendText")
    public List<String> mEmotionQuickSendText;

    @SerializedName("emotionQuickSendAbtest")
    public int mEmotionQuickSendAbtest;

    @SerializedName("enableSearchTopEmotion")
    public boolean mEnableSearchTopEmotion;

    @SerializedName("enableSearchEmotion")
    public boolean mEnableSearchEmotion;
}
