/*
 * Blocks the calling thread: it splits the ids into chunks of 20, hands them to a
 * GroupMemberLoader, waits for the first list of results, and keeps each result's GroupInfo in
 * that list's order. The rows are saved through GroupCounter for the repository's biz before they
 * are returned.
 */
package im.group;

import biz.GroupCounter;
import entity.GroupInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Fetches these groups from the IM server in batches of 20, stores them with their members and
 * gives their rows.
 */
public final class RemoteGroupInfoCallable implements Callable<List<GroupInfo>> {
    public final KwaiGroupObservables repository;
    public final List<String> groupIds;

    public RemoteGroupInfoCallable(KwaiGroupObservables repository, List<String> groupIds) {
        this.repository = repository;
        this.groupIds = groupIds;
    }

    @Override
    public List<GroupInfo> call() throws Exception {
        io.reactivex.Observable<List<GroupInfoResult>> fetched = (io.reactivex.Observable<List<GroupInfoResult>>)
                new GroupMemberLoader(repository, groupIds).apply(GroupRepository.partition(groupIds, 20));
        List<GroupInfo> infos = new ArrayList<>();
        // blockingFirst rethrows a stream error and throws if the stream completes without a
        // value, so call() then fails instead of returning a partial list.
        for (GroupInfoResult result : fetched.blockingFirst()) {
            infos.add(result.getGroupInfo());
        }
        GroupCounter.getInstance(repository.biz).saveGroupInfos(infos);
        return infos;
    }
}
