/*
 * Turns a list of group rows into an Observable built from the results GroupRequests.results makes
 * for the manager's appId.
 */
package im.group;

import entity.GroupInfo;

import java.util.List;

/**
 * Gives each stored group with its stored members.
 */
public final class AllGroupsMapper implements io.reactivex.functions.Function<List<GroupInfo>, io.reactivex.Observable<List<GroupInfoResult>>> {
    public final GroupManager manager;

    public AllGroupsMapper(GroupManager manager) {
        this.manager = manager;
    }

    @Override
    public io.reactivex.Observable<List<GroupInfoResult>> apply(List<GroupInfo> rows) {
        // Observable.just emits the whole list as one item and then completes.
        return io.reactivex.Observable.just(GroupRequests.results(manager.appId, rows));
    }
}
