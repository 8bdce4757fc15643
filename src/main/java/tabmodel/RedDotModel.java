package tabmodel;

import java.io.Serializable;

/**
 * The unread count to show on the tab with this tag (0 or none hides the badge).
 */
public class RedDotModel implements Serializable {
    public String mTag;
    public Integer mUnreadCount;
}
