package im.group;

import entity.GroupInfo;

/**
 * Told of a group that changed (GroupManager.dispatchEvent).
 */
public interface GroupChangeListener {
    void onGroupChanged(GroupInfo groupInfo);
}
