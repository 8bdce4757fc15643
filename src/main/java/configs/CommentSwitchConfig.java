package configs;

import com.google.gson.annotations.SerializedName;

/** The comment switches from the server config: whether comment detail (and its pendants) is on. */
public class CommentSwitchConfig {
    @SerializedName("enableDetailComment")
    public boolean mEnableDetailComment;
}
