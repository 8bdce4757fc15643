/*
 * Pairs each read row with the members stored under its group id, using one database query per
 * group, and emits the whole list at once. A null row list gives an empty list.
 */
package im.group;

import entity.GroupInfo;

import java.util.List;

/**
 * Gives each stored group that was read with its stored members.
 */
public final class GroupResultMapper implements io.reactivex.functions.Function<List<GroupInfo>, io.reactivex.Observable<List<GroupInfoResult>>> {
    public final KwaiGroupObservables repository;

    public GroupResultMapper(KwaiGroupObservables repository) {
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<List<GroupInfoResult>> apply(List<GroupInfo> rows) {
        return io.reactivex.Observable.just(GroupRequests.results(repository.biz, rows));
    }
}
