/*
 * When called, returns the group rows that GroupRequests.allRows gives for the manager's appId, as
 * the List of GroupInfo that AllGroupsMapper takes.
 */
package im.group;

import entity.GroupInfo;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The user's stored groups.
 */
public final class AllGroupsCallable implements Callable<List<GroupInfo>> {
    public final GroupManager manager;

    public AllGroupsCallable(GroupManager manager) {
        this.manager = manager;
    }

    @Override
    public List<GroupInfo> call() {
        return GroupRequests.allRows(manager.appId);
    }
}
