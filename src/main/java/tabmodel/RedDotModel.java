package tabmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The unread count to show on the tab with this tag (0 or none hides the badge).
 */
public class RedDotModel implements Serializable {
    @SerializedName("tag")
    public String mTag;
    @SerializedName("unreadCount")
    public Integer mUnreadCount;
}
