/*
 * Reads the matching rows through GroupInfoQuery, then GroupRequests.results pairs each with the
 * members stored under its group id. Nothing goes on the link, and a null row list gives an empty
 * result.
 */
package im.group;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The stored groups among these ids, each with its stored members.
 */
public final class LocalGroupResultCallable implements Callable<List<GroupInfoResult>> {
    public final KwaiGroupObservables repository;
    public final List<String> groupIds;

    public LocalGroupResultCallable(KwaiGroupObservables repository, List<String> groupIds) {
        this.repository = repository;
        this.groupIds = groupIds;
    }

    @Override
    public List<GroupInfoResult> call() {
        return GroupRequests.results(repository.biz, (List) new GroupInfoQuery(repository, groupIds).call());
    }
}
