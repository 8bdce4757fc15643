/*
 * Holds all six arguments of a loadGroupSnapshot call and replays them, in the same order, on the
 * MessageGroupPlugin that apply receives.
 */
package app.messagegroup.share;

import snapshot.SnapshotOption;

public final class LoadGroupSnapshotInvoker implements io.reactivex.functions.Function {
    public final String groupId;
    public final String userId;
    public final SnapshotOption option;
    public final String source;
    public final int type;
    public final String extra;

    public LoadGroupSnapshotInvoker(String groupId, String userId, SnapshotOption option, String source, int type, String extra) {
        this.groupId = groupId;
        this.userId = userId;
        this.option = option;
        this.source = source;
        this.type = type;
        this.extra = extra;
    }

    /**
     * An input that is not a MessageGroupPlugin throws ClassCastException here, and
     * flatMapObservable delivers that downstream as an error instead of a snapshot.
     */
    @Override
    public final Object apply(Object obj) {
        return ((MessageGroupPlugin) obj).loadGroupSnapshot(this.groupId, this.userId, this.option, this.source, this.type, this.extra);
    }
}
