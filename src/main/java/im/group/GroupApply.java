package im.group;

import java.io.Serializable;

/**
 * A request to join a group: the user who asks.
 */
public class GroupApply implements Serializable {
    public String mUserId;

    public GroupApply(String userId) {
        mUserId = userId;
    }
}
