package rewardconfig;

import com.google.gson.annotations.SerializedName;

/**
 * The operations config of reward comments, read from the config center under its class name.
 */
public class CommentConfig {
    /** Whether a reward may carry a comment; false when the config leaves it out. */
    @SerializedName("enableAddComment")
    public boolean mEnableAddComment;
}
