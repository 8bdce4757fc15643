/*
 * Writes newOwnerId into the group's stored row under the repository's biz through
 * GroupRequests.updateRow, then returns an Observable that emits true once, so the write can be
 * chained onto the transfer call.
 */
package im.group;

import result.ImResult;

/**
 * Stores the group's new owner once the transfer succeeded.
 */
public final class TransferOwnerMapper implements io.reactivex.functions.Function<ImResult, io.reactivex.Observable<Boolean>> {
    public final KwaiGroupObservables repository;
    public final String groupId;
    public final String newOwnerId;

    public TransferOwnerMapper(KwaiGroupObservables repository, String groupId, String newOwnerId) {
        this.repository = repository;
        this.groupId = groupId;
        this.newOwnerId = newOwnerId;
    }

    @Override
    public io.reactivex.Observable<Boolean> apply(ImResult result) {
        GroupRequests.updateRow(repository.biz, groupId, info -> info.mOwnerId = newOwnerId);
        return io.reactivex.Observable.just(true);
    }
}
