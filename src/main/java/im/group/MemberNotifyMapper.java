package im.group;

import result.ImResult;

/**
 * Gives true once the member's notify and top flags were set: the server keeps them, no stored row
 * holds a member's flags.
 */
public final class MemberNotifyMapper implements io.reactivex.functions.Function<ImResult, io.reactivex.Observable<Boolean>> {
    public final KwaiGroupObservables repository;
    public final String groupId;
    public final String userId;

    public MemberNotifyMapper(KwaiGroupObservables repository, String groupId, String userId) {
        this.repository = repository;
        this.groupId = groupId;
        this.userId = userId;
    }

    @Override
    public io.reactivex.Observable<Boolean> apply(ImResult result) {
        return io.reactivex.Observable.just(true);
    }
}
